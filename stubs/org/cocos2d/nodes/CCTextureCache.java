// Stand-in for cocos2d-android (not served by any registry): only the members this game calls.
package org.cocos2d.nodes;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.HashMap;

import org.cocos2d.opengl.CCTexture2D;

/** Textures by asset path; a texture's size is read from its PNG header. */
public class CCTextureCache {
	static final CCTextureCache sharedTextureCache_ = new CCTextureCache();
	final HashMap<String, CCTexture2D> textures = new HashMap<String, CCTexture2D>();

	public static CCTextureCache sharedTextureCache() {
		return sharedTextureCache_;
	}

	/** Loads the asset image; a missing image throws. */
	public CCTexture2D addImage(String path) {
		CCTexture2D tex = textures.get(path);
		if (tex != null)
			return tex;
		try (DataInputStream in = new DataInputStream(
				CCDirector.sharedDirector().getActivity().getAssets().open(path))) {
			// Only the PNG header is read, where cocos2d decodes the whole image.
			in.skipBytes(16); // PNG signature, IHDR length and type
			tex = new CCTexture2D(in.readInt(), in.readInt());
		} catch (IOException e) {
			throw new RuntimeException("missing image " + path, e);
		}
		textures.put(path, tex);
		return tex;
	}

	/** Forgets the cached textures; sprites keep the ones they show. */
	public void removeUnusedTextures() {
		textures.clear();
	}
}
