/*
 * Builds the main menu layer: a background stretched over the screen and a Play button. Tapping
 * Play calls onPlay, which swaps the running scene for a new one holding a LevelScene.
 */
package org.BradeRia;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.menus.CCMenuItemSprite;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCSprite;

/**
 * The main menu: its background and a Play button that opens level select.
 */
public class MainScene extends CCLayer {
	CCSprite m_pBGSprite;
	CCMenuItemSprite m_pPlayItem;
	CCMenu m_pMenu;

	public MainScene() {
		// background
		m_pBGSprite = CCSprite.sprite("mainback.png");
		// The scale figures are the screen size over 480x320, which MainActivity sets before this
		// layer is built, so the image fills any screen.
		m_pBGSprite.setScaleX(GB.g_fScaleX);
		m_pBGSprite.setScaleY(GB.g_fScaleY);
		m_pBGSprite.setPosition(GB.g_fSW / 2, GB.g_fSH / 2);
		addChild(m_pBGSprite, -1);

		// The selector string must match the method's name for the tap to reach onPlay.
		m_pPlayItem = CCMenuItemSprite.item(
				CCSprite.sprite("mainscene/btn_play.png"),
				CCSprite.sprite("mainscene/btn_play_d.png"), this, "onPlay");
		m_pPlayItem.setScaleX(GB.g_fScaleX);
		m_pPlayItem.setScaleY(GB.g_fScaleY);
		m_pPlayItem.setPosition(GB.g_fSW / 2, GB.g_fSH / 3);

		m_pMenu = CCMenu.menu(m_pPlayItem);
		// At the origin, the menu places the item by the layer's own coordinates.
		m_pMenu.setPosition(0, 0);
		addChild(m_pMenu, 1);
	}

	public void onPlay() {
		CCScene pScene = CCScene.node();
		pScene.addChild(new LevelScene(), -1);

		CCDirector.sharedDirector().replaceScene(pScene);
	}
}
