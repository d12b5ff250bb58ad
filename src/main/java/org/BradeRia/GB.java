/*
 * Holds the game's global mutable state as static fields shared by every scene: screen size and
 * scale, level progress and scores, sound flags, body tags and the template managers. loadUserInfo
 * and saveUserInfo move the progress and scores to and from Android SharedPreferences, under keys
 * that are just running index numbers.
 */
package org.BradeRia;

import android.content.Context;
import android.content.SharedPreferences;

import org.cocos2d.nodes.CCDirector;

public class GB {
	public static final boolean USE_ANIMATION = true;

	public static float g_fSW = 0;
	public static float g_fSH = 0;
	public static float g_fScaleX = 1;
	public static float g_fScaleY = 1;
	public static float g_fForceX = 1;
	public static float g_fForceY = 1;
	public static float g_fForceScale = 1.2f;

	public static final int LEVEL_COUNT = 18;
	public static final int PTM_RATIO = 32;

	/** The store's page of more games, opened by the More Games buttons. */
	public static final String MORE_GAMES_URL = "market://search?q=pub:BradeRia";

	public static int g_nTodoGameLevel = 1;
	public static int g_nCompleteGameLevel = 1;

	public static int g_nBoxNum = 0;
	public static boolean g_bCreateViking = false;
	public static boolean g_bVikingRunning = false;

	public static boolean g_bMusicFlag = true;
	public static boolean g_bSoundFlag = true;

	public static int g_gsBombTag = 0; // a bomb that g_gsTouchTag's body does not set off; 114: none
	public static int g_gsTouchTag = 0; // a body that sets off no bomb; 114: none
	public static int g_gsArrowedTag = 0; // the body that an arrow hit last; 114: none

	public static boolean g_bBox1Drop = false;
	public static boolean g_bBox2Drop = false;

	public static int g_nTotalScore;

	public static int[] g_nScores = new int[LEVEL_COUNT];

	/**
	 * Maps an x on a 640-wide design layout to the screen, so with g_fSW at 1280 an x of 320
	 * becomes 640. It returns 0 until g_fSW is set.
	 */
	public static float getX(float _x) {
		return g_fSW * _x / 640.0f;
	}

	/**
	 * Maps a y measured down from the top of a 480-high layout to cocos2d's upward y; with g_fSH
	 * at 960, 24 becomes 960 - 48 = 912.
	 */
	public static float getY(float _y) {
		return g_fSH - g_fSH * _y / 480.0f;
	}

	public static void loadUserInfo() {
		SharedPreferences prfs = CCDirector.sharedDirector().getActivity()
				.getSharedPreferences("infoPAT.dat", Context.MODE_PRIVATE);

		int idx = 0;

		// Key "0" marks that data was saved, and without it the defaults stay untouched. Key "1"
		// is the completed level and keys "2" to "19" are the scores, in the same order
		// saveUserInfo writes them.
		boolean bInit = prfs.getBoolean(String.valueOf(idx), false);
		idx++;
		if (bInit == true) {
			g_nCompleteGameLevel = prfs.getInt(String.valueOf(idx), 0);
			idx++;

			for (int i = 0; i < LEVEL_COUNT; i++) {
				g_nScores[i] = prfs.getInt(String.valueOf(idx), 0);
				idx++;
			}
		}
	}

	public static void saveUserInfo() {
		SharedPreferences prfs = CCDirector
				.sharedDirector()
				.getActivity()
				.getSharedPreferences("infoPAT.dat",
						Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prfs.edit();

		int idx = 0;

		editor.putBoolean(String.valueOf(idx), true);
		idx++;

		editor.putInt(String.valueOf(idx), g_nCompleteGameLevel);
		idx++;

		for (int i = 0; i < LEVEL_COUNT; i++) {
			editor.putInt(String.valueOf(idx), g_nScores[i]);
			idx++;
		}

		editor.commit();
	}

	public static PhysicalTypeMgr g_physicalTypeMgr = null;
	public static TemplateDefMgr g_templateDefMgr = null;
}
