// Stand-in for cocos2d-android (not served by any registry): only the members this game calls.
package org.cocos2d.actions.interval;

import org.cocos2d.nodes.CCNode;
import org.cocos2d.types.CGPoint;

public class CCMoveTo extends CCIntervalAction {
	CGPoint endPosition;
	CGPoint startPosition;

	public static CCMoveTo action(float duration, CGPoint position) {
		CCMoveTo a = new CCMoveTo();
		a.duration = duration;
		a.endPosition = position;
		return a;
	}

	@Override
	public void startWithTarget(CCNode node) {
		super.startWithTarget(node);
		startPosition = node.getPosition();
	}

	@Override
	protected void update(float t) {
		target.setPosition(startPosition.x + (endPosition.x - startPosition.x) * t,
				startPosition.y + (endPosition.y - startPosition.y) * t);
	}
}
