// cocos2d-android stand-in.
package org.cocos2d.actions.interval;

import org.cocos2d.nodes.CCAnimation;

public class CCAnimate {
	private final float duration;
	private final CCAnimation animation;

	private CCAnimate(float duration, CCAnimation animation) {
		this.duration = duration;
		this.animation = animation;
	}

	/**
	 * restoreOriginalFrame is ignored here; cocos2d honours it when the animation stops.
	 */
	public static CCAnimate action(float duration, CCAnimation animation, boolean restoreOriginalFrame) {
		return new CCAnimate(duration, animation);
	}

	public CCAnimate copy() {
		return new CCAnimate(duration, animation);
	}

	public float getDuration() {
		return duration;
	}

	public CCAnimation getAnimation() {
		return animation;
	}
}
