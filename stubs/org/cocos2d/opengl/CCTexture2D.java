// Stand-in for cocos2d-android (not served by any registry): only the members this game calls.
package org.cocos2d.opengl;

import org.cocos2d.types.CGSize;

/** An image of the assets, known by its path and size; nothing is uploaded or drawn. */
public class CCTexture2D {
	final String path;
	final CGSize size;

	public CCTexture2D(String path, float width, float height) {
		this.path = path;
		this.size = CGSize.make(width, height);
	}

	public CGSize getContentSize() {
		return CGSize.make(size.width, size.height);
	}
}
