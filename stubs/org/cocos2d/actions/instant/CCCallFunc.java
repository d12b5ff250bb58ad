// Stand-in for cocos2d-android (not served by any registry): only the members this game calls.
package org.cocos2d.actions.instant;

import org.cocos2d.actions.base.CCAction;
import org.cocos2d.nodes.CCNode;

/** Calls a public no-argument method of its target by name, once. */
public class CCCallFunc extends CCAction {
	Object callee;
	String selector;
	boolean done;

	public static CCCallFunc action(Object target, String selector) {
		CCCallFunc a = new CCCallFunc();
		a.callee = target;
		a.selector = selector;
		return a;
	}

	@Override
	public void startWithTarget(CCNode node) {
		super.startWithTarget(node);
		done = false;
	}

	@Override
	public void step(float dt) {
		done = true;
		CCNode.invoke(callee, selector);
	}

	@Override
	public boolean isDone() {
		return done;
	}
}
