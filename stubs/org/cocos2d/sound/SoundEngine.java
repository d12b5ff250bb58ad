// Stand-in for cocos2d-android (not served by any registry): only the members this game calls.
package org.cocos2d.sound;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;

import java.util.HashMap;
import java.util.HashSet;

/** Effects through a SoundPool at the effects volume; music through a MediaPlayer. */
public class SoundEngine {
	static final SoundEngine sharedEngine_ = new SoundEngine();

	SoundPool soundPool;
	final HashMap<Integer, Integer> effects = new HashMap<Integer, Integer>();
	/** Sounds asked for before they were loaded; they play once loaded. */
	final HashSet<Integer> pending = new HashSet<Integer>();
	MediaPlayer music;
	float effectsVolume = 1;
	float soundVolume = 1;

	public static SoundEngine sharedEngine() {
		return sharedEngine_;
	}

	public void playEffect(Context context, int resId) {
		if (soundPool == null) {
			soundPool = new SoundPool(8, AudioManager.STREAM_MUSIC, 0);
			soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
				public void onLoadComplete(SoundPool pool, int sampleId, int status) {
					if (pending.remove(sampleId) && status == 0)
						pool.play(sampleId, effectsVolume, effectsVolume, 1, 0, 1f);
				}
			});
		}
		Integer soundId = effects.get(resId);
		if (soundId == null) {
			soundId = soundPool.load(context, resId, 1);
			effects.put(resId, soundId);
		}
		if (soundPool.play(soundId, effectsVolume, effectsVolume, 1, 0, 1f) == 0)
			pending.add(soundId);
	}

	public SoundPool soundPool() {
		return soundPool;
	}

	/** Plays a sound resource as the music, in place of any music before it. */
	public void playSound(Context context, int resId, boolean loop) {
		if (music != null)
			music.release();
		music = MediaPlayer.create(context, resId);
		if (music == null)
			return;
		music.setLooping(loop);
		music.setVolume(soundVolume, soundVolume);
		music.start();
	}

	public MediaPlayer music() {
		return music;
	}

	public void pauseSound() {
		if (music != null && music.isPlaying())
			music.pause();
	}

	public void resumeSound() {
		if (music != null && !music.isPlaying())
			music.start();
	}

	public void setSoundVolume(float volume) {
		soundVolume = volume;
		if (music != null)
			music.setVolume(volume, volume);
	}

	public void setEffectsVolume(float volume) {
		effectsVolume = volume;
	}
}
