/*
 * Robolectric tests that launch the launcher activity with HTTP routed to a local offer-wall
 * server. They check the full-screen fire scene, fires lit by touch and their sound, and the
 * back-key dialog with its offer grid and buttons. Each test pairs launch with serve, or with port
 * 1 for an unreachable server.
 */
package com.talretix.screen.brokenscreen;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.SoundPool;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;

import offerwall.OfferWallServer;

import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.sound.SoundEngine;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	CCDirector director = CCDirector.sharedDirector();

	// as a launcher does; HTTP via a local proxy
	static ActivityController<MainActivity> launch(int proxyPort) throws Exception {
		// The JVM proxy settings send every plain HTTP request, whatever host it names, to the
		// local server on proxyPort.
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", "" + proxyPort);
		Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.talretix.screen.brokenscreen");
		// The activity class comes from the manifest's launcher intent; setup() then runs it
		// through create, start and resume.
		return Robolectric.buildActivity(
				(Class<MainActivity>) Class.forName(intent.getComponent().getClassName()), intent).setup();
	}

	static int serve() throws Exception {
		return OfferWallServer.start(new File("stubs/offerwall/offers.json"));
	}

	// the README's start
	@Test
	public void start() throws Exception {
		ActivityController<MainActivity> app = launch(serve());
		int flags = app.get().getWindow().getAttributes().flags;
		System.out.printf("flags %x, view %s, screen %s, scene %s%n", flags, director.getOpenGLView(),
				director.winSize(), director.getRunningScene().getChildren());
		// 0x400 | 0x80 = 0x480, so both bits must be set for the masked value to match.
		assertEquals(0x480, flags & 0x480); // FLAG_FULLSCREEN, FLAG_KEEP_SCREEN_ON
		assertTrue(director.getOpenGLView().isShown());
		assertTrue(director.getRunningScene().getChildren().get(0) instanceof Fire);
		app.pause().resume().pause().stop().destroy();
		assertNull(director.getRunningScene());
	}

	@Test
	public void aTouchLightsAFireThatBurnsOut() throws Exception {
		ActivityController<MainActivity> app = launch(serve());
		Fire fire = (Fire) director.getRunningScene().getChildren().get(0);
		director.getOpenGLView().dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 400, 900, 0));
		CCNode sprite = fire.getChildren().get(0);
		// Expects the sprite at the touch's x of 400 with a y of 480, running a 30-frame animation
		// that lasts 3.5 s.
		assertEquals("400.0 480.0 30 3.5", sprite.getPosition().x + " " + sprite.getPosition().y + " "
				+ sprite.getAction().getAnimation().frames().size() + " " + sprite.getAction().getDuration());
		// Reflection reaches SoundEngine's private pool so that the shadow can report which
		// resource was played.
		SoundPool sound = ReflectionHelpers.getField(SoundEngine.sharedEngine(), "pool");
		assertTrue(shadowOf(sound).wasResourcePlayed(R.raw.firen));
		// 3.8 s is past the 3.5 s animation, yet the sprite stays until the main looper runs, so
		// its removal is expected to be posted there.
		Thread.sleep(3800);
		assertEquals(1, fire.getChildren().size());
		ShadowLooper.idleMainLooper();
		assertTrue(fire.getChildren().isEmpty());
		app.pause().stop().destroy();
		assertNull(fire.timer);
	}

	@Test
	public void backShowsTheAppsNotInstalled() throws Exception {
		MainActivity activity = launch(serve()).get();
		GridView grid = back(activity);
		// Two offers are expected once installed apps are left out; cell 1 holds the second one.
		assertEquals(2, grid.getCount());
		View cell = grid.getChildAt(1);
		assertEquals("Notes\nWrite\n30", ((TextView) cell.findViewById(R.id.text)).getText().toString());
		// Polls up to 50 times, 100 ms apart (about 5 s), idling the looper each time so the
		// adapter's posted bitmap step can run.
		for (int i = 0; i < 50 && ((ImageView) cell.findViewById(R.id.icon)).getDrawable() == null; i++) {
			Thread.sleep(100);
			ShadowLooper.idleMainLooper();
		}
		assertNotNull(((ImageView) cell.findViewById(R.id.icon)).getDrawable());
		// Item 0 should open the store app with a market URI, and item 1 should open a web URL.
		grid.performItemClick(null, 0, 0);
		Intent market = shadowOf(activity).getNextStartedActivity();
		assertEquals("com.android.vending market://details?id=a.torch",
				market.getComponent().getPackageName() + " " + market.getDataString());
		grid.performItemClick(null, 1, 1);
		assertEquals("http://jfq.example/?id=a.notes", shadowOf(activity).getNextStartedActivity().getDataString());
	}

	@Test
	public void backWithTheServerUnreachableShowsAnEmptyGridAndTheButtons() throws Exception {
		// Port 1 is expected to refuse the connection, so the offer request fails and the grid
		// stays empty.
		MainActivity activity = launch(1).get();
		assertEquals(0, back(activity).getCount());
		click(R.id.button3);
		assertEquals("market://details?id=" + activity.getPackageName(),
				shadowOf(activity).getNextStartedActivity().getDataString());
		// back reopens the dialog before each button is clicked, since its assertion needs the
		// dialog to be showing.
		back(activity);
		click(R.id.button4);
		assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).getNextStartedActivity().getAction());
		back(activity);
		click(R.id.button1);
		assertTrue(activity.isFinishing());
		// With checkActivities(true), startActivity throws ActivityNotFoundException when nothing
		// handles the intent, so the last click passes only if a missing store is handled.
		shadowOf(activity.getApplication()).checkActivities(true); // no store here
		back(activity);
		click(R.id.button3);
	}

	// back, once the offer list has loaded; the dialog's grid
	static GridView back(MainActivity activity) throws Exception {
		// Joins each live thread whose class name ends in $AppLoader; a thread that has already
		// finished is not listed, so nothing waits on it.
		for (Thread thread : Thread.getAllStackTraces().keySet()) {
			if (thread.getClass().getName().endsWith("$AppLoader")) {
				thread.join();
			}
		}
		// Sends a full down-up pair, as a real key press does; idling the looper then lets the
		// dialog appear.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		ShadowLooper.idleMainLooper();
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		return (GridView) ShadowDialog.getLatestDialog().findViewById(R.id.gridview);
	}

	static void click(int button) {
		ShadowDialog.getLatestDialog().findViewById(button).performClick();
	}
}
