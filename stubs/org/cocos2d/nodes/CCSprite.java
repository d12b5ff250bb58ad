// Stand-in for cocos2d-android (not served by any registry): only the members this game calls.
package org.cocos2d.nodes;

import org.cocos2d.opengl.CCTexture2D;
import org.cocos2d.types.CGPoint;

/** A node showing a texture; its size is the texture's. */
public class CCSprite extends CCNode {
	CCTexture2D texture;

	public CCSprite() {
		anchorPoint = CGPoint.ccp(0.5f, 0.5f);
	}

	public static CCSprite sprite(String filepath) {
		CCSprite s = new CCSprite();
		s.setTexture(CCTextureCache.sharedTextureCache().addImage(filepath));
		return s;
	}

	public static CCSprite sprite(String spriteFrameName, boolean isFrame) {
		CCSprite s = new CCSprite();
		s.setDisplayFrame(CCSpriteFrameCache.sharedSpriteFrameCache().spriteFrameByName(spriteFrameName));
		return s;
	}

	public void setTexture(CCTexture2D tex) {
		texture = tex;
		setContentSize(tex.getContentSize());
	}

	/**
	 * The size is the whole texture's, not the frame rectangle's as in cocos2d.
	 */
	public void setDisplayFrame(CCSpriteFrame frame) {
		setTexture(frame.getTexture());
	}
}
