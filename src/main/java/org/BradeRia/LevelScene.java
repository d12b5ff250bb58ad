/*
 * Builds the level select screen as a cocos2d layer: a background, Main Menu and More Games
 * buttons, a label with the summed score, and one button per level placed on a fixed map of
 * points. Buttons call back by method name, so each selector string must match a public method
 * here. A level button stores its number in GB.g_nTodoGameLevel and swaps the running scene for a
 * new GameScene. onExit unschedules, removes every child and empties the button list.
 */
package org.BradeRia;

import android.content.Intent;
import android.net.Uri;

import java.util.Vector;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.menus.CCMenuItemSprite;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGSize;
import org.cocos2d.types.ccColor3B;

public class LevelScene extends CCLayer {
	CCSprite m_pHandSprite;
	int m_nHandIdx;

	/**
	 * Button centres are in 640 by 480 design units with y measured from the top, converted by
	 * GB.getX and GB.getY; row i belongs to level i + 1. On a 1280 by 960 screen, level 1's {96,
	 * 324} lands at (192, 312).
	 */
	final int[][] nLvlBtnPos = { { 96, 324 }, { 120, 268 }, { 165, 226 },
			{ 235, 244 }, { 288, 288 }, { 354, 330 }, { 438, 304 },
			{ 390, 254 }, { 442, 204 }, { 506, 204 }, { 560, 244 },
			{ 566, 170 }, { 540, 120 }, { 455, 130 }, { 394, 70 }, { 294, 75 },
			{ 200, 90 }, { 120, 140 } };

	Vector<CCMenuItemSprite> m_aLevelBtnGroup = new Vector<CCMenuItemSprite>();
	CCMenuItemSprite m_pMoreGamesItem;
	CCMenuItemSprite m_pMainMenuItem;

	CCMenu m_pLevelMenu;
	CCSprite m_pBGSprite;

	CCMenu m_pMenu;

	CCLabel m_lblTotalScore;

	public LevelScene() {
		// background
		m_pBGSprite = CCSprite.sprite("levelback.png");
		m_pBGSprite.setScaleX(GB.g_fScaleX);
		m_pBGSprite.setScaleY(GB.g_fScaleY);
		m_pBGSprite.setPosition(GB.g_fSW / 2, GB.g_fSH / 2);
		addChild(m_pBGSprite, -1);

		m_pMoreGamesItem = CCMenuItemSprite.item(
				CCSprite.sprite("levelscene/btn_moregames.png"),
				CCSprite.sprite("levelscene/btn_moregames_d.png"), this,
				"onMore");
		m_pMoreGamesItem.setScaleX(GB.g_fScaleX);
		m_pMoreGamesItem.setScaleY(GB.g_fScaleY);
		// Dividing the width by 1.9 rather than 2 puts the button's centre a little more than half
		// its width from the left edge. Using its height as y lifts it off the bottom.
		m_pMoreGamesItem.setPosition(
				m_pMoreGamesItem.getBoundingBox().size.width / 1.9f,
				m_pMoreGamesItem.getBoundingBox().size.height);

		// main menu
		m_pMainMenuItem = CCMenuItemSprite.item(
				CCSprite.sprite("levelscene/btn_mainmenu.png"),
				CCSprite.sprite("levelscene/btn_mainmenu_d.png"), this,
				"onMain");
		m_pMainMenuItem.setScaleX(GB.g_fScaleX);
		m_pMainMenuItem.setScaleY(GB.g_fScaleY);
		// Mirrors the More Games button against the right edge.
		m_pMainMenuItem.setPosition(
				GB.g_fSW - m_pMainMenuItem.getBoundingBox().size.width / 1.9f,
				m_pMainMenuItem.getBoundingBox().size.height);

		m_pMenu = CCMenu.menu(m_pMainMenuItem, m_pMoreGamesItem);
		m_pMenu.setPosition(0, 0);
		addChild(m_pMenu, 1);

		// The total is rebuilt each time the screen is made, summing the scores of levels 1 to
		// g_nCompleteGameLevel. With 3 completed and scores of 100, 250 and 0, it shows 350.
		GB.g_nTotalScore = 0;
		for (int i = 0; i < GB.g_nCompleteGameLevel; i++)
			GB.g_nTotalScore += GB.g_nScores[i];
		m_lblTotalScore = CCLabel.makeLabel(String.valueOf(GB.g_nTotalScore),
				CGSize.make(480, 50), CCLabel.TextAlignment.CENTER, "Marker Felt", 18);
		m_lblTotalScore.setColor(ccColor3B.ccc3(255, 255, 255));
		m_lblTotalScore.setScaleX(GB.g_fScaleX);
		m_lblTotalScore.setScaleY(GB.g_fScaleY);
		m_lblTotalScore.setPosition(GB.getX(315), GB.getY(24));
		addChild(m_lblTotalScore, 1);

		// level select menu
		createLevelBtnGroup();
	}

	void createLevelBtnGroup() {
		CCSprite spriteNormal;
		CCSprite spriteSelected;

		for (int i = 0; i < GB.LEVEL_COUNT; i++) {
			spriteNormal = CCSprite.sprite("levelscene/btn_" + (i + 1) + ".png");
			spriteSelected = CCSprite.sprite("levelscene/btn_" + (i + 1)
					+ "_d.png");

			// The selector is one of the strings onLevel1 to onLevel18, so renaming one of those
			// methods leaves its button without a target.
			CCMenuItemSprite tmpSprite = CCMenuItemSprite.item(spriteNormal,
					spriteSelected, this, "onLevel" + String.valueOf(i + 1));

			tmpSprite
					.setPosition(GB.getX(nLvlBtnPos[i][0]), GB
							.getY(nLvlBtnPos[i][1]));
			tmpSprite.setScaleX(GB.g_fScaleX / 2);
			tmpSprite.setScaleY(GB.g_fScaleY / 2);

			m_aLevelBtnGroup.add(tmpSprite);
		}

		// Passes the items one by one, so this call assumes exactly 18 buttons. A smaller
		// LEVEL_COUNT makes elementAt throw, and a larger one leaves the extra buttons out of the
		// menu.
		m_pLevelMenu = CCMenu.menu(m_aLevelBtnGroup.elementAt(0),
				m_aLevelBtnGroup.elementAt(1), m_aLevelBtnGroup.elementAt(2),
				m_aLevelBtnGroup.elementAt(3), m_aLevelBtnGroup.elementAt(4),
				m_aLevelBtnGroup.elementAt(5), m_aLevelBtnGroup.elementAt(6),
				m_aLevelBtnGroup.elementAt(7), m_aLevelBtnGroup.elementAt(8),
				m_aLevelBtnGroup.elementAt(9), m_aLevelBtnGroup.elementAt(10),
				m_aLevelBtnGroup.elementAt(11), m_aLevelBtnGroup.elementAt(12),
				m_aLevelBtnGroup.elementAt(13), m_aLevelBtnGroup.elementAt(14),
				m_aLevelBtnGroup.elementAt(15), m_aLevelBtnGroup.elementAt(16),
				m_aLevelBtnGroup.elementAt(17));

		m_pLevelMenu.setPosition(0, 0);
		addChild(m_pLevelMenu, 1);
	}

	public void onExit() {
		unscheduleAllSelectors();
		removeAllChildren(true);

		m_aLevelBtnGroup.clear();
		super.onExit();
	}

	public void onMore() {
		CCDirector.sharedDirector().getActivity().startActivity(
				new Intent(Intent.ACTION_VIEW, Uri.parse(GB.MORE_GAMES_URL)));
	}

	public void onMain() {
		// Builds a fresh scene holding a new MainScene layer; replaceScene ends this one, which
		// runs onExit.
		CCScene pScene = CCScene.node();
		pScene.addChild(new MainScene(), -1);

		CCDirector.sharedDirector().replaceScene(pScene);
	}

	public void levelAction(int nLevel) {
		// Set before the GameScene is built, so the value is in place when its constructor runs.
		GB.g_nTodoGameLevel = nLevel;

		CCScene pScene = CCScene.node();
		pScene.addChild(new GameScene(), -1);

		CCDirector.sharedDirector().replaceScene(pScene);
	}

	public void onLevel1() {
		levelAction(1);
	}

	public void onLevel2() {
		levelAction(2);
	}

	public void onLevel3() {
		levelAction(3);
	}

	public void onLevel4() {
		levelAction(4);
	}

	public void onLevel5() {
		levelAction(5);
	}

	public void onLevel6() {
		levelAction(6);
	}

	public void onLevel7() {
		levelAction(7);
	}

	public void onLevel8() {
		levelAction(8);
	}

	public void onLevel9() {
		levelAction(9);
	}

	public void onLevel10() {
		levelAction(10);
	}

	public void onLevel11() {
		levelAction(11);
	}

	public void onLevel12() {
		levelAction(12);
	}

	public void onLevel13() {
		levelAction(13);
	}

	public void onLevel14() {
		levelAction(14);
	}

	public void onLevel15() {
		levelAction(15);
	}

	public void onLevel16() {
		levelAction(16);
	}

	public void onLevel17() {
		levelAction(17);
	}

	public void onLevel18() {
		levelAction(18);
	}
}
