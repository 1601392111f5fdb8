/*
 * Stand-in for the cocos2d-android engine: runs the game's code as the engine would, drawing nothing.
 */
package org.cocos2d.sound;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import java.util.HashMap;

/**
 * Plays short raw resources through a SoundPool.
 */
public class SoundEngine {
	private static final SoundEngine sharedEngine = new SoundEngine();
	private final HashMap<Integer, Integer> sounds = new HashMap<Integer, Integer>();
	private SoundPool pool;

	public static SoundEngine sharedEngine() {
		return sharedEngine;
	}

	public void preloadSound(Context context, int resId) {
		if (pool == null)
			pool = new SoundPool(4, AudioManager.STREAM_MUSIC, 0);
		if (!sounds.containsKey(resId))
			sounds.put(resId, pool.load(context, resId, 1));
	}

	public void playEffect(Context context, int resId) {
		preloadSound(context, resId);
		pool.play(sounds.get(resId), 1f, 1f, 0, 0, 1f);
	}
}
