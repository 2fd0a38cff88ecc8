// cocos2d-android stand-in.
package org.cocos2d.nodes;

import java.util.ArrayList;

import org.cocos2d.opengl.CCTexture2D;

public class CCAnimation {
	private final ArrayList<CCTexture2D> frames = new ArrayList<CCTexture2D>();

	/**
	 * Ignores name, which cocos2d keeps.
	 */
	public static CCAnimation animation(String name) {
		return new CCAnimation();
	}

	public void addFrame(CCTexture2D texture) {
		frames.add(texture);
	}

	public ArrayList<CCTexture2D> frames() {
		return frames;
	}
}
