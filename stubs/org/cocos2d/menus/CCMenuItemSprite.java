// Stand-in for cocos2d-android (not served by any registry): only the members this game calls.
package org.cocos2d.menus;

import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGPoint;

/** A menu item that shows its normal, selected or disabled image. */
public class CCMenuItemSprite extends CCMenuItem {
	CCSprite normalImage;
	CCSprite selectedImage;
	CCSprite disabledImage;

	public static CCMenuItemSprite item(CCSprite normal, CCSprite selected) {
		return item(normal, selected, null, null, null);
	}

	public static CCMenuItemSprite item(CCSprite normal, CCSprite selected, Object target, String selector) {
		return item(normal, selected, null, target, selector);
	}

	public static CCMenuItemSprite item(CCSprite normal, CCSprite selected, CCSprite disabled,
			Object target, String selector) {
		CCMenuItemSprite m = new CCMenuItemSprite();
		m.target = target;
		m.selector = selector;
		m.normalImage = normal;
		m.selectedImage = selected;
		m.disabledImage = disabled;
		m.setContentSize(normal.getContentSize());
		for (CCSprite image : new CCSprite[] { normal, selected, disabled })
			if (image != null) {
				image.setAnchorPoint(CGPoint.zero());
				m.addChild(image);
			}
		m.showImage();
		return m;
	}

	/** The image that the item's state shows. */
	CCSprite shownImage() {
		if (!isEnabled && disabledImage != null)
			return disabledImage;
		return isSelected && selectedImage != null ? selectedImage : normalImage;
	}

	void showImage() {
		CCSprite shown = shownImage();
		for (CCSprite image : new CCSprite[] { normalImage, selectedImage, disabledImage })
			if (image != null)
				image.setVisible(image == shown);
	}

	@Override
	public void selected() {
		super.selected();
		showImage();
	}

	@Override
	public void unselected() {
		super.unselected();
		showImage();
	}

	@Override
	public void setIsEnabled(boolean enabled) {
		super.setIsEnabled(enabled);
		showImage();
	}
}
