// Stand-in for cocos2d-android (not served by any registry): only the members this game calls.
package org.cocos2d.menus;

/** Shows one of its items; activating it steps to the next before calling the target. */
public class CCMenuItemToggle extends CCMenuItem {
	CCMenuItem[] subItems;
	int selectedIndex = -1;

	public static CCMenuItemToggle item(Object target, String selector, CCMenuItem... items) {
		CCMenuItemToggle t = new CCMenuItemToggle();
		t.target = target;
		t.selector = selector;
		t.subItems = items;
		t.setSelectedIndex(0);
		return t;
	}

	public void setSelectedIndex(int index) {
		if (selectedIndex >= 0)
			removeChild(subItems[selectedIndex], false);
		selectedIndex = index;
		CCMenuItem item = subItems[index];
		addChild(item);
		setContentSize(item.getContentSize());
		item.setPosition(getContentSize().width / 2, getContentSize().height / 2);
	}

	public int selectedIndex() {
		return selectedIndex;
	}

	@Override
	public void activate() {
		if (isEnabled)
			setSelectedIndex((selectedIndex + 1) % subItems.length);
		super.activate();
	}

	@Override
	public void selected() {
		super.selected();
		subItems[selectedIndex].selected();
	}

	@Override
	public void unselected() {
		super.unselected();
		subItems[selectedIndex].unselected();
	}
}
