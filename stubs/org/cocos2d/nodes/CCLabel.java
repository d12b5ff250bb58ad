// Stand-in for cocos2d-android (not served by any registry): only the members this game calls.
package org.cocos2d.nodes;

import android.graphics.Typeface;

import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;
import org.cocos2d.types.ccColor3B;

/** A line of text in a font of the assets (fontName + ".ttf"), within the given dimensions. */
public class CCLabel extends CCNode {
	public enum TextAlignment {
		LEFT, CENTER, RIGHT
	}

	String string;
	Typeface typeface;

	/**
	 * alignment and fontSize are ignored here, unlike cocos2d, which renders with them.
	 */
	public static CCLabel makeLabel(String string, CGSize dimensions, TextAlignment alignment,
			String fontName, float fontSize) {
		CCLabel l = new CCLabel();
		l.string = string;
		l.anchorPoint = CGPoint.ccp(0.5f, 0.5f);
		l.setContentSize(dimensions);
		l.typeface = Typeface.createFromAsset(CCDirector.sharedDirector().getActivity().getAssets(),
				fontName + ".ttf");
		return l;
	}

	public void setString(String s) {
		string = s;
	}

	public String getString() {
		return string;
	}

	/** Nothing is drawn, so the colour is not kept. */
	public void setColor(ccColor3B c) {
	}
}
