// Stand-in for cocos2d-android (not served by any registry): only the members this game calls.
package org.cocos2d.nodes;

import java.util.HashMap;

public class CCSpriteFrameCache {
	static final CCSpriteFrameCache sharedSpriteFrameCache_ = new CCSpriteFrameCache();
	final HashMap<String, CCSpriteFrame> frames = new HashMap<String, CCSpriteFrame>();

	public static CCSpriteFrameCache sharedSpriteFrameCache() {
		return sharedSpriteFrameCache_;
	}

	public void addSpriteFrame(CCSpriteFrame frame, String frameName) {
		frames.put(frameName, frame);
	}

	/** A name that was never added throws. */
	public CCSpriteFrame spriteFrameByName(String frameName) {
		CCSpriteFrame frame = frames.get(frameName);
		if (frame == null)
			throw new IllegalArgumentException("no sprite frame " + frameName);
		return frame;
	}
}
