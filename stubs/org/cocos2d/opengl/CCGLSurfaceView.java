// cocos2d-android stand-in.
package org.cocos2d.opengl;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.view.MotionEvent;

import org.cocos2d.layers.CCScene;
import org.cocos2d.nodes.CCDirector;

public class CCGLSurfaceView extends GLSurfaceView {

	public CCGLSurfaceView(Context context) {
		super(context);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		CCScene scene = CCDirector.sharedDirector().getRunningScene();
		if (scene != null) {
			scene.touch(event);
		}
		return true;
	}

	// no GL thread here
	@Override
	public void queueEvent(Runnable r) {
		// Android runs r on the render thread; this posts it.
		post(r);
	}
}
