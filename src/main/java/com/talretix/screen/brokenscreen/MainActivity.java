/*
 * Sets up a full-screen, always-on cocos2d view with a translucent surface and runs a scene
 * holding one Fire layer. It also starts loading the promoted-app list. Pressing back shows the
 * JiFenExit dialog instead of closing, and only the dialog's exit button finishes the activity.
 * Lifecycle calls are forwarded to the ad SDK, analytics and the director, and onDestroy ends the
 * director.
 */
package com.talretix.screen.brokenscreen;

import android.app.Activity;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;

import com.example.jifenqiang.JiFenExit;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;
import com.umeng.analytics.MobclickAgent;

import org.cocos2d.layers.CCScene;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.opengl.CCGLSurfaceView;

public class MainActivity extends Activity {
	/**
	 * Design size passed to setScreenSize, in portrait proportions.
	 */
	public static int SUPPOSED_WIN_WIDTH = 720;
	public static int SUPPOSED_WIN_HEIGHT = 1280;	
	private InterstitialAd interstitial;
	CCGLSurfaceView ccglSurfaceView;
	private StartAppAd startAppAd = new StartAppAd(this);
	private JiFenExit jf;
	private String jf_url = "http://jfq.example/api/i.php?cid=004003";

	private Handler mHandler = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);// 无标题
		 
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// 屏幕常亮
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", true);
        // Receives savedInstanceState, so the SDK can tell a fresh launch from a recreation.
        StartAppAd.showSplash(this, savedInstanceState);
		ccglSurfaceView = new CCGLSurfaceView(this);
		// 设置显示模式
		ccglSurfaceView.setEGLConfigChooser(8, 8, 8, 8, 16, 0);
		ccglSurfaceView.getHolder().setFormat(PixelFormat.TRANSLUCENT);
		CCDirector director = CCDirector.sharedDirector();

		this.setContentView(ccglSurfaceView);

		// 将导演挂在视图上
		director.attachInView(ccglSurfaceView);
		// 设定屏幕大小
		director.setScreenSize(SUPPOSED_WIN_WIDTH, SUPPOSED_WIN_HEIGHT);
		// 设置屏幕方向
		director.setDeviceOrientation(1);
		// 获取场景
		CCScene scene = CCScene.node();

		Fire fire = new Fire(this);
		scene.addChild(fire);
		
		// 运行场景
		CCDirector.sharedDirector().runWithScene(scene);

		// Created here because onBackPressed relies on jf being set.
		jf = new JiFenExit(this, jf_url);
		jf.addJFQ();

	}

	// android生命周期函数
	public void onPause() {
		super.onPause();
		startAppAd.onPause();
		MobclickAgent.onPause(this);
		// 导演执行调用函数
		CCDirector.sharedDirector().onPause();

	}

	public void onResume() {
		super.onResume();
		startAppAd.onResume();
		MobclickAgent.onResume(this);
		CCDirector.sharedDirector().onResume();
	}

	public void onDestroy() {
		super.onDestroy();
		CCDirector.sharedDirector().end();
	}

	@Override
	public void onBackPressed() {
		// super is not called, so back never closes the activity directly.
		jf.showMore();
	}
	private void loadInterstitial(String id) {
         interstitial = new InterstitialAd(this);
         interstitial.setAdUnitId(id);
         // The ad is shown as soon as it finishes loading.
         interstitial.setAdListener(new AdListener() {
                 @Override
                 public void onAdLoaded() {
                         displayInterstitial();
                 }
         });
         AdRequest adRequest = new AdRequest.Builder().build();
         interstitial.loadAd(adRequest);
	}

    public void displayInterstitial() {
                 // Guards against showing before the load completes.
                 if (interstitial.isLoaded()) {
                         interstitial.show();
                 }
    }


}
