// Stand-in for cocos2d-android (not served by any registry): only the members this game calls.
package org.cocos2d.actions.base;

import org.cocos2d.nodes.CCNode;

/** An action that a node runs frame by frame until it is done. */
public abstract class CCAction {
	protected CCNode target;

	public void startWithTarget(CCNode node) {
		target = node;
	}

	public abstract void step(float dt);

	public abstract boolean isDone();
}
