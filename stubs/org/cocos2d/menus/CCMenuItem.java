// Stand-in for cocos2d-android (not served by any registry): only the members this game calls.
package org.cocos2d.menus;

import org.cocos2d.nodes.CCNode;
import org.cocos2d.types.CGPoint;

/** A menu entry that calls its target's public no-argument method by name. */
public class CCMenuItem extends CCNode {
	Object target;
	String selector;
	boolean isEnabled = true;
	boolean isSelected;

	public CCMenuItem() {
		anchorPoint = CGPoint.ccp(0.5f, 0.5f);
	}

	public void activate() {
		if (isEnabled && target != null)
			CCNode.invoke(target, selector);
	}

	public void selected() {
		isSelected = true;
	}

	public void unselected() {
		isSelected = false;
	}

	public void setIsEnabled(boolean enabled) {
		isEnabled = enabled;
	}

	public boolean isEnabled() {
		return isEnabled;
	}
}
