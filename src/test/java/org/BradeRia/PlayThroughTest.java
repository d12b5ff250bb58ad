/*
 * Plays levels through with GameTestBase's taps and waits, covering box pickup and saving, the
 * level-complete panel's buttons and the bottom bar's toggles. cutRope taps a rope's middle chain
 * sprite, found by GameSceneTest.ropeMiddle. complete calls dispGameDone and then waits out the
 * panel's slide.
 */
package org.BradeRia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.badlogic.gdx.physics.box2d.Body;

import java.util.List;

import org.evnefen.R;
import org.cocos2d.sound.SoundEngine;
import org.cocos2d.types.CGPoint;
import org.junit.Test;
import org.robolectric.shadows.ShadowSoundPool;

/** A level played through to its end, the level-complete panel and the bottom bar. */
public class PlayThroughTest extends GameTestBase {

	void cutRope(GameScene game, int rope) {
		CGPoint p = GameSceneTest.ropeMiddle(game, rope);
		tap(p.x, p.y);
	}

	/** Completes the level and lets the panel slide in. */
	static void complete(GameScene game) {
		// 700 ms of frames gives the panel time to slide in before its buttons are tapped.
		game.dispGameDone();
		idle(700);
	}

	@Test
	public void aBoxInTheWaterIsPickedUpByTheShipAndTheLevelIsComplete() {
		GameScene game = playLevel(1);
		// Level 1's box drops straight into the water once the pan under it is gone.
		Body pan = bodyByTag(game, 4);
		// Sprite and body are removed together, so no body is left without its sprite.
		game.removeChild(((SpriteInfo) pan.getUserData()).sprite, true);
		game.world.destroyBody(pan);
		// Cutting index 0 twice cuts both ropes, because the second rope moves to index 0 after
		// the first cut.
		cutRope(game, 0);
		cutRope(game, 0);

		// After 2 s the box is in the water and the ship is running, but the panel is still
		// hidden.
		idle(2000);
		assertTrue(GB.g_bBox1Drop);
		assertTrue(GB.g_bVikingRunning);
		assertTrue(effectPlayed(R.raw.viking));
		assertFalse(game.m_pLevelCompleteMenu.getVisible());

		// After 13 more seconds, the pickup has hidden the box and shown the panel with the saved
		// score. In the saved preferences, key "1" now holds 2 as the completed level and key "2"
		// holds level 1's score.
		idle(13000);
		assertTrue(game.m_bBox1Picked);
		assertFalse(game.m_sBox1.sprite.getVisible());
		assertTrue(game.m_pLevelCompleteMenu.getVisible());
		int score = GB.g_nScores[0];
		assertEquals(String.valueOf(score), game.lblScore_e.getString());
		assertEquals(String.valueOf(score), game.lblTotalScore_e.getString());
		SharedPreferences saved = activity.getSharedPreferences("infoPAT.dat", Context.MODE_PRIVATE);
		assertEquals(2, saved.getInt("1", 0));
		assertEquals(score, saved.getInt("2", 0));
	}

	@Test
	public void level4PlaysThroughAsBuilt() {
		GameScene game = playLevel(4);
		// The ice drops rudder 31 on TNT 60, whose blast throws box 94 into the water.
		TNTBombSprite tnt = (TNTBombSprite) GameSceneTest.info(game, 60).sprite;
		// A tap at the ice's own position breaks it.
		SpriteInfo ice = GameSceneTest.info(game, 73);
		tap(ice.x, ice.y);
		idle(3000);
		assertTrue(tnt.m_bExplode);
		assertTrue(GB.g_bBox2Drop);
		assertFalse(GB.g_bBox1Drop);

		// The blast swings box 93; its rope is cut as the box swings 60 px left of its anchor 17,
		// out past its pan's left edge.
		Body box = bodyByTag(game, 93);
		// The loop waits at most 250 frames of 20 ms (5 s) until the box is 60 px left of its
		// anchor, converting metres to pixels by PTM_RATIO.
		float anchorX = bodyByTag(game, 17).getPosition().x;
		for (int t = 0; t < 250 && (box.getPosition().x - anchorX) * GB.PTM_RATIO > -60; t++)
			idle(20);
		cutRope(game, 0);
		idle(15000);
		assertTrue(game.m_bBox1Picked);
		assertTrue(game.m_bBox2Picked);
		assertTrue(game.m_pLevelCompleteMenu.getVisible());
	}

	@Test
	public void completingLevel18ReturnsToLevelSelect() {
		GameScene game = playLevel(18);
		// A single frame is enough to see that finishing this level skips the panel and shows
		// level select, with the completed level recorded as 18.
		game.dispGameDone();
		idle(20);

		assertTrue(layer() instanceof LevelScene);
		assertEquals(18, GB.g_nCompleteGameLevel);
	}

	@Test
	public void thePanelsNextRetryAndLevelButtons() {
		GameScene game = playLevel(1);
		complete(game);
		// Next starts level 2; Retry then builds a new GameScene at the same level, and the level
		// button returns to level select.
		tap(game.m_pNextItemle);
		GameScene next = (GameScene) layer();
		assertEquals("LEVEL  2", next.lblLevel.getString());

		complete(next);
		tap(next.m_pRetryItemle);
		GameScene retry = (GameScene) layer();
		assertNotSame(next, retry);
		assertEquals("LEVEL  2", retry.lblLevel.getString());

		complete(retry);
		tap(retry.m_pLevelItemle);
		assertTrue(layer() instanceof LevelScene);
	}

	@Test
	public void theBottomBarsTogglesRetryAndLevel() {
		GameScene game = playLevel(1);
		// Turning music off sets GB.g_bMusicFlag and drops the music's volume to 0.
		tap(game.m_pMusicItem);
		assertFalse(GB.g_bMusicFlag);
		assertEquals(0f, shadowOf(SoundEngine.sharedEngine().music()).getLeftVolume(), 0);

		// With sound off, the rope-cut effect still plays, but its latest playback has volume 0.
		tap(game.m_pSoundItem);
		assertFalse(GB.g_bSoundFlag);
		cutRope(game, 0);
		// The last playback is the one from the cut just made.
		List<ShadowSoundPool.Playback> cut = shadowOf(SoundEngine.sharedEngine().soundPool())
				.getResourcePlaybacks(R.raw.cutrope);
		assertEquals(0f, cut.get(cut.size() - 1).leftVolume, 0);

		tap(game.m_pRetryItem);
		GameScene retry = (GameScene) layer();
		assertNotSame(game, retry);
		// The flags live in GB, so the new scene's toggles start at index 1, the off state.
		assertEquals(1, retry.m_pMusicItem.selectedIndex());
		assertEquals(1, retry.m_pSoundItem.selectedIndex());
		tap(retry.m_pMusicItem);
		assertTrue(GB.g_bMusicFlag);
		assertEquals(1f, shadowOf(SoundEngine.sharedEngine().music()).getLeftVolume(), 0);

		tap(retry.m_pLevelItem);
		assertTrue(layer() instanceof LevelScene);
	}

	@Test
	public void moreGamesOpensTheStorePage() {
		// More Games is checked from level select and again from the game's bottom bar; both start
		// a view Intent carrying GB.MORE_GAMES_URL.
		launch();
		tap(((MainScene) layer()).m_pPlayItem);
		tap(((LevelScene) layer()).m_pMoreGamesItem);
		Intent fromLevels = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, fromLevels.getAction());
		assertEquals(GB.MORE_GAMES_URL, fromLevels.getDataString());

		// Button 0 starts level 1.
		tap(((LevelScene) layer()).m_aLevelBtnGroup.elementAt(0));
		tap(((GameScene) layer()).m_pMoreItem);
		assertEquals(GB.MORE_GAMES_URL, shadowOf(activity).getNextStartedActivity().getDataString());
	}

	@Test
	public void helpShowsThePictureAndHelpAgainHidesIt() {
		GameScene game = playLevel(1);
		// The first tap shows the help picture and adds it to the layer; the second tap hides it.
		tap(game.m_pHelpItem);
		assertTrue(game.m_pHelpSprite.getVisible());
		assertTrue(game.getChildren().contains(game.m_pHelpSprite));

		tap(game.m_pHelpItem);
		assertFalse(game.m_pHelpSprite.getVisible());
	}
}
