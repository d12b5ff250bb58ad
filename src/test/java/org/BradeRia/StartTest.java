/*
 * Checks the start of the game and its saved progress: the launch shows the main menu and loads
 * progress, the level-select total counts only completed levels, and a completed level survives a
 * restart. saveProgress writes the preferences in the layout GB reads: key "0" set to true, key
 * "1" for the completed level, and from key "2" on the scores, one per level.
 */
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

/** The start, the main menu, level select and saved progress. */
public class StartTest extends GameTestBase {

	static void saveProgress(int completeLevel, int... scores) {
		android.content.SharedPreferences.Editor e = RuntimeEnvironment.getApplication()
				.getSharedPreferences("infoPAT.dat", Context.MODE_PRIVATE).edit();
		e.putBoolean("0", true).putInt("1", completeLevel);
		for (int i = 0; i < scores.length; i++)
			e.putInt(String.valueOf(i + 2), scores[i]);
		// commit writes at once, so the preferences are in place before launch reads them.
		e.commit();
	}

	@Test
	public void startShowsMainMenuWithProgressAndMusic() {
		saveProgress(3, 700, 650);
		launch();

		// Scores go to GB.g_nScores from index 0, so the second saved score, 650, lands at index
		// 1.
		assertTrue(layer() instanceof MainScene);
		assertEquals(3, GB.g_nCompleteGameLevel);
		assertEquals(650, GB.g_nScores[1]);
		MediaPlayer music = SoundEngine.sharedEngine().music();
		assertTrue(music.isPlaying());
		assertTrue(music.isLooping());
		assertEquals(R.raw.back, shadowOf(music).getSourceResId());
	}

	@Test
	public void playOpensLevelSelect() {
		launch();
		tap(((MainScene) layer()).m_pPlayItem);

		assertTrue(layer() instanceof LevelScene);
	}

	@Test
	public void levelSelectTotalsTheCompletedLevelsAndStartsALevel() {
		// The fourth score lies past the completed levels and is not counted.
		saveProgress(3, 700, 650, 0, 999);
		launch();
		tap(((MainScene) layer()).m_pPlayItem);
		LevelScene levels = (LevelScene) layer();
		// With 3 levels completed, only the first three scores count: 700 + 650 + 0 = 1350.
		assertEquals("1350", levels.m_lblTotalScore.getString());

		// Element 2 is level 3's button.
		tap(levels.m_aLevelBtnGroup.elementAt(2));

		assertEquals(3, GB.g_nTodoGameLevel);
		assertEquals("LEVEL  3", ((GameScene) layer()).lblLevel.getString());
	}

	@Test
	public void mainMenuButtonReturnsFromLevelSelect() {
		launch();
		tap(((MainScene) layer()).m_pPlayItem);
		tap(((LevelScene) layer()).m_pMainMenuItem);

		assertTrue(layer() instanceof MainScene);
	}

	@Test
	public void completedLevelIsThereAfterARestart() {
		// One second of play before dispGameDone should give level 2 a score between 0 and 1000.
		GameScene game = playLevel(2);
		idle(1000);
		game.dispGameDone();
		int score = GB.g_nScores[1];
		assertTrue(score > 0 && score < 1000);
		// Destroying the activity and resetting GB through freshProcess stands for a new process,
		// so the figures checked next can only come from the saved preferences.
		controller.pause().stop().destroy();

		freshProcess();
		launch();

		assertEquals(3, GB.g_nCompleteGameLevel);
		assertEquals(score, GB.g_nScores[1]);
	}
}
