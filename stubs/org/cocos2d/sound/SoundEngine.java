// cocos2d-android stand-in.
package org.cocos2d.sound;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.util.SparseIntArray;

public class SoundEngine {
	private static final SoundEngine engine = new SoundEngine();
	private final SoundPool pool = new SoundPool(4, AudioManager.STREAM_MUSIC, 0);
	private final SparseIntArray sounds = new SparseIntArray();

	public static SoundEngine sharedEngine() {
		return engine;
	}

	public void playEffect(Context context, int resId) {
		if (sounds.get(resId) == 0) {
			sounds.put(resId, pool.load(context, resId, 1));
		}
		pool.play(sounds.get(resId), 1f, 1f, 1, 0, 1f);
	}

	public void pauseSound() {
		pool.autoPause();
	}
}
