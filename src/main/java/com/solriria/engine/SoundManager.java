/*
 * Keeps one shared SoundPool for the app and, on the first loadResource call, loads every public
 * field of R.raw into it, using the activity the cocos2d director holds; stopBGM pauses whatever
 * that pool is playing.
 */
package com.solriria.engine;

import android.app.Activity;
import android.media.AudioManager;
import android.media.SoundPool;

import com.solriria.doodleslotschamppro.R;

import java.lang.reflect.Field;

import org.cocos2d.nodes.CCDirector;

public class SoundManager {

	private static SoundManager instance;
	private SoundPool soundPool;

	public static SoundManager getInstance() {
		if (instance == null) {
			instance = new SoundManager();
		}
		return instance;
	}

	public void loadResource() {
		// Repeat calls return here, so each sound is loaded only once.
		if (soundPool != null) {
			return;
		}
		Activity activity = CCDirector.sharedDirector().getActivity();
		soundPool = new SoundPool(8, AudioManager.STREAM_MUSIC, 0);
		for (Field field : R.raw.class.getFields()) {
			try {
				soundPool.load(activity, field.getInt(null), 1);
			} catch (IllegalAccessException e) {
				throw new IllegalStateException(e);
			}
		}
	}

	public void stopBGM() {
		if (soundPool != null) {
			soundPool.autoPause();
		}
	}
}
