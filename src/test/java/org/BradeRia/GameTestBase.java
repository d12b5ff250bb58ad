package org.BradeRia;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.badlogic.gdx.physics.box2d.Body;

import java.time.Duration;
import java.util.Iterator;

import org.cocos2d.layers.CCScene;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.sound.SoundEngine;
import org.cocos2d.types.CGPoint;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Starts the game as Android starts it, on an 800x480 landscape screen, and plays it by touches
 * on its view and time passing on the main Looper.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public abstract class GameTestBase {
	ActivityController<MainActivity> controller;
	MainActivity activity;

	/** A new process: GB's saved figures back to their first values. */
	@Before
	public void freshProcess() {
		// GB's statics outlive each test in one JVM, so they are reset as a new process would
		// start.
		GB.g_nCompleteGameLevel = 1;
		GB.g_nTodoGameLevel = 1;
		GB.g_nScores = new int[GB.LEVEL_COUNT];
		GB.g_bMusicFlag = true;
		GB.g_bSoundFlag = true;
		// Each media source is given a 600 s length, longer than any test, so the MediaPlayer
		// shadow can play the music.
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(600_000, 0));
	}

	void launch() {
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
		// Lets the first frames run so a scene is showing.
		idle(100);
	}

	static void idle(long ms) {
		// Moves the main Looper's clock forward, running every message due by then, including game
		// frames.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	/** The layer that the running scene shows. */
	static CCNode layer() {
		// Each scene here holds its layer as its first child.
		return CCDirector.sharedDirector().getRunningScene().getChildren().get(0);
	}

	/** Starts a level the way Retry and Next do, and lets the first frame run. */
	GameScene playLevel(int level) {
		launch();
		GB.g_nTodoGameLevel = level;
		CCScene scene = CCScene.node();
		scene.addChild(new GameScene(), -1);
		CCDirector.sharedDirector().replaceScene(scene);
		// 20 ms lets the replaced scene run its first frame.
		idle(20);
		return (GameScene) layer();
	}

	void touch(int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		// Android's y runs down from the top. Scene y 100 on a 480-high screen is view y 380.
		MotionEvent e = MotionEvent.obtain(now, now, action, x, GB.g_fSH - y, 0);
		activity.mGLSurfaceView.dispatchTouchEvent(e);
		e.recycle();
	}

	/** A tap at a point of the scene's space (origin at the bottom left). */
	void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	/** A tap on a menu item, then a frame for what it starts. */
	void tap(CCNode item) {
		CGPoint p = item.getPosition();
		tap(p.x, p.y);
		idle(20);
	}

	static Body bodyByTag(GameScene game, int tag) {
		for (Iterator<Body> it = game.world.getBodies(); it.hasNext();) {
			Body b = it.next();
			// Bodies without user data are skipped; the first match wins.
			if (b.getUserData() != null && ((SpriteInfo) b.getUserData()).nTagName == tag)
				return b;
		}
		return null;
	}

	static boolean effectPlayed(int resId) {
		// There is no sound pool until the first effect plays, so "no pool" means nothing was
		// played.
		return SoundEngine.sharedEngine().soundPool() != null
				&& shadowOf(SoundEngine.sharedEngine().soundPool()).wasResourcePlayed(resId);
	}
}
