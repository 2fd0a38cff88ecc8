// cocos2d-android stand-in.
package org.cocos2d.nodes;

import android.view.MotionEvent;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.cocos2d.actions.interval.CCAnimate;
import org.cocos2d.types.CGPoint;

public class CCNode {
	private final List<CCNode> children = new CopyOnWriteArrayList<CCNode>();
	private int tag;
	private CGPoint position = new CGPoint();
	private CCAnimate action;

	public void addChild(CCNode child) {
		addChild(child, 0, -1);
	}

	public void addChild(CCNode child, int z, int tag) {
		child.tag = tag;
		children.add(child);
	}

	/**
	 * cleanup is ignored here; in cocos2d it also stops the child's actions.
	 */
	public void removeChildByTag(int tag, boolean cleanup) {
		for (CCNode child : children) {
			if (child.tag == tag) {
				children.remove(child);
			}
		}
	}

	public List<CCNode> getChildren() {
		return children;
	}

	public void setPosition(CGPoint position) {
		this.position = position;
	}

	public CGPoint getPosition() {
		return position;
	}

	/**
	 * The action is only stored here; cocos2d also starts running it on the node.
	 */
	public void runAction(CCAnimate action) {
		this.action = action;
	}

	public CCAnimate getAction() {
		return action;
	}

	public void onEnter() {
		for (CCNode child : children) {
			child.onEnter();
		}
	}

	public void onExit() {
		for (CCNode child : children) {
			child.onExit();
		}
	}

	public void touch(MotionEvent event) {
		for (CCNode child : children) {
			child.touch(event);
		}
	}
}
