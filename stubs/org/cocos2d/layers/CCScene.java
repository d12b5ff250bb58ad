// Stand-in for cocos2d-android (not served by any registry): only the members this game calls.
package org.cocos2d.layers;

import org.cocos2d.nodes.CCNode;

/** The root of what the director runs. */
public class CCScene extends CCNode {
	public static CCScene node() {
		CCScene s = new CCScene();
		s.isRelativeAnchorPoint = false;
		return s;
	}
}
