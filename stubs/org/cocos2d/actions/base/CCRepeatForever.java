// Stand-in for cocos2d-android (not served by any registry): only the members this game calls.
package org.cocos2d.actions.base;

import org.cocos2d.actions.interval.CCIntervalAction;
import org.cocos2d.nodes.CCNode;

public class CCRepeatForever extends CCAction {
	CCIntervalAction other;

	public static CCRepeatForever action(CCIntervalAction action) {
		CCRepeatForever a = new CCRepeatForever();
		a.other = action;
		return a;
	}

	@Override
	public void startWithTarget(CCNode node) {
		super.startWithTarget(node);
		other.startWithTarget(node);
	}

	@Override
	public void step(float dt) {
		other.step(dt);
		if (other.isDone())
			other.startWithTarget(target);
	}

	@Override
	public boolean isDone() {
		return false;
	}
}
