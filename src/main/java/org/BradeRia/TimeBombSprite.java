package org.BradeRia;

import org.cocos2d.nodes.CCSprite;
import org.cocos2d.nodes.CCSpriteFrameCache;

/**
 * Sprite for one time bomb. setActive() starts its countdown, which timeCnt runs down through the
 * bomb frames to m_bExplode. Once GameScene has set m_bExploding, timeCnt plays the explosion
 * frames and then sets m_bExplode_done.
 */
public class TimeBombSprite extends CCSprite {

	public boolean m_bTouched = false;
	public boolean m_bExplode = false;
	public boolean m_bExploding = false;
	public boolean m_bExplode_done = false;

	CCSprite m_spBomb;
	int m_nAniIdx;

	/**
	 * This node draws nothing itself. The child at its origin shows the image and takes every
	 * frame change.
	 */
	public TimeBombSprite(String fileName) {
		m_spBomb = CCSprite.sprite(fileName);
		m_spBomb.setPosition(0, 0);
		addChild(m_spBomb);
	}

	public void setActive() {
		m_nAniIdx = 0;
		m_bTouched = true;
	}

	public void timeCnt(float dt) {
		if (m_bExploding) {
			// Explosion: frames explosion0001 to explosion0008, one a tick.
			if (m_nAniIdx < 8) {
				m_nAniIdx++;
				setFrame("explosion000" + m_nAniIdx + ".png");
			} else {
				m_bExplode_done = true;
			}
		} else if (m_bTouched && !m_bExplode) {
			// Countdown: frames bomb0001 to bomb0003, 20 ticks (1 s) each.
			setFrame("bomb000" + (m_nAniIdx / 20 + 1) + ".png");
			m_nAniIdx++;
			// Three frames of 20 ticks each make 60.
			if (m_nAniIdx >= 60) {
				m_nAniIdx = 0;
				m_bExplode = true;
			}
		}
	}

	void setFrame(String frameName) {
		// The frame must be in the cache, which MainActivity.addSpriteFrames fills at start.
		m_spBomb.setDisplayFrame(CCSpriteFrameCache.sharedSpriteFrameCache()
				.spriteFrameByName(frameName));
	}
}
