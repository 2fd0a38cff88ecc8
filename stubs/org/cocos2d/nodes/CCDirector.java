// cocos2d-android stand-in.
package org.cocos2d.nodes;

import android.util.SizeF;

import org.cocos2d.layers.CCScene;
import org.cocos2d.opengl.CCGLSurfaceView;
import org.cocos2d.types.CGPoint;

public class CCDirector {
	private static final CCDirector director = new CCDirector();
	private CCGLSurfaceView view;
	private CCScene runningScene;
	private SizeF winSize;

	public static CCDirector sharedDirector() {
		return director;
	}

	public void attachInView(CCGLSurfaceView view) {
		this.view = view;
	}

	public CCGLSurfaceView getOpenGLView() {
		return view;
	}

	public void setScreenSize(float width, float height) {
		winSize = new SizeF(width, height);
	}

	public SizeF winSize() {
		return winSize;
	}

	public void setDeviceOrientation(int orientation) {
	}

	public void runWithScene(CCScene scene) {
		runningScene = scene;
		scene.onEnter();
	}

	public CCScene getRunningScene() {
		return runningScene;
	}

	public CGPoint convertToGL(CGPoint point) {
		return CGPoint.ccp(point.x, winSize.getHeight() - point.y);
	}

	/**
	 * Empty here, whereas cocos2d's director pauses itself.
	 */
	public void onPause() {
	}

	public void onResume() {
	}

	public void end() {
		if (runningScene != null) {
			runningScene.onExit();
			runningScene = null;
		}
	}
}
