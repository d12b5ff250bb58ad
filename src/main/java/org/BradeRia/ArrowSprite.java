/*
 * Animates an arrow sprite one frame at a time. Each timeCnt call shows the next image from the
 * shared sprite frame cache, looping 27 flight frames until setActive switches it to an 18-frame
 * explosion. After that, m_bExplode_done is raised for the caller to read.
 */
package org.BradeRia;

import org.cocos2d.nodes.CCSprite;
import org.cocos2d.nodes.CCSpriteFrameCache;

public class ArrowSprite extends CCSprite {

	public boolean m_bExplode = false;
	public boolean m_bExploding = false;
	public boolean m_bExplode_done = false;

	CCSprite m_spArrow;
	int m_nAniIdx;

	public ArrowSprite() {
		m_spArrow = CCSprite.sprite("arrow0001.png", true);
		m_spArrow.setPosition(0, 0);
		addChild(m_spArrow);
	}

	public void onExit() {
		unscheduleAllSelectors();
		super.onExit();
	}

	public void setActive() {
		m_nAniIdx = 0;
		m_bExplode = true;
		m_bExploding = false;
		m_bExplode_done = false;
	}

	public void timeCnt(float dt) {

		if (m_bExplode == false) {

			String frameName;
			// Flight frames are numbered 1 to 27 and padded to four digits, so index 8 shows
			// arrow0009.png and index 9 shows arrow0010.png.
			if (m_nAniIdx % 27 + 1 < 10) {
				frameName = "arrow000" + String.valueOf(m_nAniIdx % 27 + 1)
						+ ".png";
			} else {
				frameName = "arrow00" + String.valueOf(m_nAniIdx % 27 + 1)
						+ ".png";
			}

			m_spArrow.setDisplayFrame(CCSpriteFrameCache
					.sharedSpriteFrameCache().spriteFrameByName(frameName));

			m_nAniIdx++;
			if (m_nAniIdx > 26) {
				m_nAniIdx = 0;
			}
		} else {
			String frameName = "arrow00" + String.valueOf(m_nAniIdx % 18 + 28)
					+ ".png";
			m_spArrow.setDisplayFrame(CCSpriteFrameCache
					.sharedSpriteFrameCache().spriteFrameByName(frameName));

			m_nAniIdx++;
			if (m_nAniIdx > 17) {
				m_bExplode_done = true;
			}
		}
	}

} // class ArrowSprite
