// Stand-in for cocos2d-android (not served by any registry): only the members this game calls.
package org.cocos2d.opengl;

import org.cocos2d.types.CGSize;

/** An image of the assets, known by its size; nothing is uploaded or drawn. */
public class CCTexture2D {
	final CGSize size;

	public CCTexture2D(float width, float height) {
		this.size = CGSize.make(width, height);
	}

	public CGSize getContentSize() {
		return CGSize.make(size.width, size.height);
	}
}
