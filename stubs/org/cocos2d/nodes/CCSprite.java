// cocos2d-android stand-in.
package org.cocos2d.nodes;

import org.cocos2d.opengl.CCTexture2D;

public class CCSprite extends CCNode {

	/**
	 * Ignores texture, unlike cocos2d.
	 */
	public CCSprite(CCTexture2D texture) {
	}
}
