// Stand-in for cocos2d-android (not served by any registry): only the members this game calls.
package org.cocos2d.nodes;

import java.util.ArrayList;
import java.util.List;

import org.cocos2d.opengl.CCTexture2D;

/** Frames of images, each shown for the same delay. */
public class CCAnimation {
	final ArrayList<CCTexture2D> frames = new ArrayList<CCTexture2D>();
	float delay;

	public static CCAnimation animation(String name, float delay) {
		// The name is ignored here, unlike cocos2d, which keeps it on the animation.
		CCAnimation a = new CCAnimation();
		a.delay = delay;
		return a;
	}

	public void addFrame(String filename) {
		frames.add(CCTextureCache.sharedTextureCache().addImage(filename));
	}

	public List<CCTexture2D> frames() {
		return frames;
	}

	public float delay() {
		return delay;
	}
}
