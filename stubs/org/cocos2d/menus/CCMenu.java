// Stand-in for cocos2d-android (not served by any registry): only the members this game calls.
package org.cocos2d.menus;

import android.view.MotionEvent;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGRect;

/** Items that a touch selects; the item under the touch when it ends is activated. */
public class CCMenu extends CCLayer {
	CCMenuItem selectedItem;

	/**
	 * Unlike cocos2d, whose menus start centred on the screen, a menu made here stays at CCNode's
	 * default position, so its items' positions are taken from that origin instead.
	 */
	public static CCMenu menu(CCMenuItem... items) {
		CCMenu m = new CCMenu();
		m.setIsTouchEnabled(true);
		for (CCMenuItem item : items)
			m.addChild(item);
		return m;
	}

	CCMenuItem itemForTouch(MotionEvent event) {
		CGPoint p = convertToNodeSpace(CCDirector.sharedDirector().convertToGL(
				CGPoint.ccp(event.getX(), event.getY())));
		for (CCNode child : getChildren()) {
			CCMenuItem item = (CCMenuItem) child;
			if (item.getVisible() && item.isEnabled() && CGRect.containsPoint(item.getBoundingBox(), p))
				return item;
		}
		return null;
	}

	public boolean ccTouchBegan(MotionEvent event) {
		selectedItem = itemForTouch(event);
		if (selectedItem == null)
			return false;
		selectedItem.selected();
		return true;
	}

	public void ccTouchMoved(MotionEvent event) {
		CCMenuItem item = itemForTouch(event);
		if (item == selectedItem)
			return;
		if (selectedItem != null)
			selectedItem.unselected();
		selectedItem = item;
		if (item != null)
			item.selected();
	}

	public void ccTouchEnded(MotionEvent event) {
		if (selectedItem == null)
			return;
		CCMenuItem item = selectedItem;
		selectedItem = null;
		item.unselected();
		item.activate();
	}
}
