// cocos2d-android stand-in.
package org.cocos2d.layers;

import android.view.MotionEvent;

import org.cocos2d.nodes.CCNode;
import org.cocos2d.types.ccColor4B;

public class CCColorLayer extends CCNode {
	private boolean touchEnabled;

	/**
	 * The colour is ignored here; cocos2d fills the layer with it.
	 */
	public CCColorLayer(ccColor4B color) {
	}

	public void setIsTouchEnabled(boolean enabled) {
		touchEnabled = enabled;
	}

	public boolean ccTouchesBegan(MotionEvent event) {
		return false;
	}

	public boolean ccTouchesEnded(MotionEvent event) {
		return false;
	}

	@Override
	public void touch(MotionEvent event) {
		if (touchEnabled && event.getAction() == MotionEvent.ACTION_DOWN) {
			ccTouchesBegan(event);
		} else if (touchEnabled && event.getAction() == MotionEvent.ACTION_UP) {
			ccTouchesEnded(event);
		}
		super.touch(event);
	}
}
