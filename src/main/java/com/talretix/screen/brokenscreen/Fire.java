/*
 * A transparent cocos2d layer that, on each touch, adds a sprite 100 pixels above the touch point,
 * plays a 30-frame animation on it with a sound, and records the sprite's tag with its creation
 * time. A Timer task, started by the first touch, checks every half second and removes sprites at
 * least 3 seconds old. The removal itself is posted to the GL thread. onEnter must build the
 * animation before touches spawn anything, and onExit cancels the timer.
 */
package com.talretix.screen.brokenscreen;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.cocos2d.actions.interval.CCAnimate;
import org.cocos2d.layers.CCColorLayer;
import org.cocos2d.nodes.CCAnimation;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.nodes.CCTextureCache;
import org.cocos2d.opengl.CCTexture2D;
import org.cocos2d.opengl.GLResourceHelper;
import org.cocos2d.sound.SoundEngine;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.ccColor4B;

public class Fire extends CCColorLayer {
	CCAnimate action = null;
	/**
	 * Used as the tag of each new sprite and incremented before use, so tags start at 1.
	 */
	int childNum = 0;
	//用数组来存放当前屏幕上有所少动画对象
	ArrayList<HashMap<String, Long>> currentShowFire = new ArrayList<HashMap<String, Long>>();
	CCSprite fire_sprite;
	CCTexture2D texture;
	Context context;
	Timer timer = new Timer();
	boolean isStartRemoveTask = false;
	TimerTask timerTask;

	public Fire(Context context) {
		// 透明背景
		super(new ccColor4B(255, 255, 255, 0));
		setIsTouchEnabled(true);// 允许触摸

		this.context = context;
		texture = new CCTexture2D();
		// The loader fills the shared texture with a 1x1 bitmap; the visible frames come from the
		// animation once it runs.
		texture.setLoader(new GLResourceHelper.GLResourceLoader() {

			@Override
			public void load(GLResourceHelper.Resource res) {

				Bitmap bmpForInit = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
				((CCTexture2D) res).initWithImage(bmpForInit);
			}

		});

	}

	@Override
	public void onEnter() {
		super.onEnter();

		CCAnimation ccAnimation = CCAnimation.animation("dance");

		// Loads frames e1.png to e30.png; over 3.5 s that is about 0.117 s per frame.
		for (int i = 1; i <= 30; i++) {
			CCTexture2D ccTexture2D = CCTextureCache.sharedTextureCache()
					.addImage(String.format("e%d.png", i));
			ccAnimation.addFrame(ccTexture2D);
		}
		// 动画共播放3.5秒
		action = CCAnimate.action(3.5f, ccAnimation, false);

	}

	@Override
	public boolean ccTouchesBegan(MotionEvent event) {

		// Touches before onEnter has built the action create no sprite.
		if (action != null) {
			float point_x = event.getX();
			float point_y = event.getY();
			CCSprite fire_sprite = new CCSprite(texture);
			childNum++;
			addChild(fire_sprite, 1, childNum);
			Date date = new Date();
			HashMap<String, Long> fire = new HashMap<String, Long>();
			fire.put(String.valueOf(childNum), date.getTime());
			synchronized (currentShowFire) {
				currentShowFire.add(fire);
			}
			CGPoint cgPoint = new CGPoint();
			cgPoint.x = point_x;
			// Screen y grows downward, so subtracting 100 moves the sprite up before convertToGL
			// flips it into GL coordinates.
			cgPoint.y = point_y - 100;
			fire_sprite.setPosition(CCDirector.sharedDirector().convertToGL(
					cgPoint));
			// Each sprite gets its own copy so that concurrent runs do not share one action's
			// state.
			fire_sprite.runAction(action.copy());
			SoundEngine.sharedEngine().playEffect(context, R.raw.firen);

			// Only the first touch schedules the checker; onExit resets the flag.
			if (!isStartRemoveTask) {
				isStartRemoveTask = true;
				removeSpriteTask();// 每1/2秒隔检查删除段所有消失的动画对象
			}

		}

		return super.ccTouchesBegan(event);
	}

	/**
	 * 把已经播放完毕的动画(从产生到当前3秒动画时间到了)删除
	 */
	public void removeSpriteTask() {
		// Cancels any earlier task so only one checker runs.
		if (timerTask != null) {
			timerTask.cancel();
			timerTask = null;
		}
		timerTask = new TimerTask() {

			@Override
			public void run() {
				synchronized (currentShowFire) {
					if (!currentShowFire.isEmpty()) {
						Date date1 = new Date();
						Long time = date1.getTime();
						for (int i = 0; i < currentShowFire.size(); i++) {
							HashMap<String, Long> map = currentShowFire.get(i);
							Iterator<Map.Entry<String, Long>> iter = map.entrySet().iterator(); // 获得map的Iterator
							while (iter.hasNext()) {
								Map.Entry<String, Long> entry = iter.next();
								String key = entry.getKey();
								Long val = entry.getValue();

								// Example: created at 1000 ms and checked at 4200 ms gives 3200,
								// which is at least 3000, so the sprite is removed.
								Long second= time - val;
								if (second >= 3000) {
									// The timer thread is not the render thread, so
									// removeChildByTag is queued to run on the GL view's thread.
									CCDirector.sharedDirector().getOpenGLView().queueEvent(new Runnable() {

										@Override
										public void run() {
											removeChildByTag(Integer.parseInt(key), true);
										}
									});
									// The decrement makes the loop revisit index i, which now
									// holds the next element after the shift.
									currentShowFire.remove(i--);
								}
							}
						}

					}
				}
			}

		};
		// 3.5秒后开始，每1/2秒检查删除所有消失的动画对象
		timer.schedule(timerTask, 3500, 500);
	}

	@Override
	public boolean ccTouchesEnded(MotionEvent event) {
		return super.ccTouchesEnded(event);
	}

	// 退出时暂停音效并停止定时器
	@Override
	public void onExit() {
		// Pauses the sound engine when the layer leaves the screen.
		SoundEngine.sharedEngine().pauseSound();

		if (timerTask != null) {
			timerTask.cancel();
			timerTask = null;

		}

		if (timer != null) {

			timer.cancel();
			timer = null;

		}
		// Lets a later touch start the checker again after re-entry.
		isStartRemoveTask = false;
		super.onExit();

	}

}
