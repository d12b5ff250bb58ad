// Stand-in for cocos2d-android (not served by any registry): only the members this game calls.
package org.cocos2d.actions.interval;

import org.cocos2d.actions.base.CCAction;
import org.cocos2d.nodes.CCNode;

/** Runs its actions one after another. */
public class CCSequence extends CCAction {
	CCAction[] actions;
	int current;

	public static CCSequence actions(CCAction... actions) {
		CCSequence a = new CCSequence();
		a.actions = actions;
		return a;
	}

	@Override
	public void startWithTarget(CCNode node) {
		super.startWithTarget(node);
		current = 0;
		actions[0].startWithTarget(node);
	}

	@Override
	public void step(float dt) {
		while (current < actions.length) {
			actions[current].step(dt);
			if (!actions[current].isDone())
				return;
			dt = 0;
			if (++current < actions.length)
				actions[current].startWithTarget(target);
		}
	}

	@Override
	public boolean isDone() {
		return current >= actions.length;
	}
}
