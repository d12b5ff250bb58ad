// Stand-in for cocos2d-android (not served by any registry): only the members this game calls.
package org.cocos2d.nodes;

/** A node that holds sprites of one texture. */
public class CCSpriteSheet extends CCNode {
	public static CCSpriteSheet spriteSheet(String imageFile) {
		CCSpriteSheet s = new CCSpriteSheet();
		s.setContentSize(CCTextureCache.sharedTextureCache().addImage(imageFile).getContentSize());
		return s;
	}
}
