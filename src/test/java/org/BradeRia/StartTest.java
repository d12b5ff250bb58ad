package org.BradeRia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.MediaPlayer;

import org.evnefen.R;
import org.cocos2d.sound.SoundEngine;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Jobs 1, 2, 3 and 11: the start, the main menu, level select and saved progress. */
public class StartTest extends GameTestBase {

	static void saveProgress(int completeLevel, int... scores) {
		android.content.SharedPreferences.Editor e = RuntimeEnvironment.getApplication()
				.getSharedPreferences("infoPAT.dat", Context.MODE_PRIVATE).edit();
		e.putBoolean("0", true).putInt("1", completeLevel);
		for (int i = 0; i < scores.length; i++)
			e.putInt(String.valueOf(i + 2), scores[i]);
		e.commit();
	}

	@Test
	public void startShowsMainMenuWithProgressAndMusic() {
		saveProgress(3, 700, 650);
		launch();

		assertTrue(layer() instanceof MainScene);
		assertEquals(3, GB.g_nCompleteGameLevel);
		assertEquals(650, GB.g_nScores[1]);
		MediaPlayer music = SoundEngine.sharedEngine().music();
		assertTrue(music.isPlaying());
		assertTrue(music.isLooping());
		assertEquals(R.raw.back, shadowOf(music).getSourceResId());
	}
}
