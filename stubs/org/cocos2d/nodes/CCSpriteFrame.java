// Stand-in for cocos2d-android (not served by any registry): only the members this game calls.
package org.cocos2d.nodes;

import org.cocos2d.opengl.CCTexture2D;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGRect;

public class CCSpriteFrame {
	CCTexture2D texture;

	/**
	 * rect and offset are dropped, unlike cocos2d.
	 */
	public static CCSpriteFrame frame(CCTexture2D texture, CGRect rect, CGPoint offset) {
		CCSpriteFrame f = new CCSpriteFrame();
		f.texture = texture;
		return f;
	}

	public CCTexture2D getTexture() {
		return texture;
	}
}
