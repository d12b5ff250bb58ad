// Stand-in for cocos2d-android (not served by any registry): only the members this game calls.
package org.cocos2d.actions.interval;

import org.cocos2d.nodes.CCAnimation;
import org.cocos2d.nodes.CCSprite;

/** Shows an animation's frames on a sprite, each for the animation's delay. */
public class CCAnimate extends CCIntervalAction {
	CCAnimation animation;

	public static CCAnimate action(CCAnimation animation) {
		CCAnimate a = new CCAnimate();
		a.animation = animation;
		a.duration = animation.frames().size() * animation.delay();
		return a;
	}

	@Override
	protected void update(float t) {
		int n = animation.frames().size();
		((CCSprite) target).setTexture(animation.frames().get(Math.min(n - 1, (int) (t * n))));
	}
}
