// Stand-in for cocos2d-android (not served by any registry): only the members this game calls.
package org.cocos2d.types;

public class CGPoint {
	public float x;
	public float y;

	public static CGPoint ccp(float x, float y) {
		CGPoint p = new CGPoint();
		p.x = x;
		p.y = y;
		return p;
	}

	public static CGPoint zero() {
		return ccp(0, 0);
	}

	public static CGPoint ccpAdd(CGPoint a, CGPoint b) {
		return ccp(a.x + b.x, a.y + b.y);
	}

	public static CGPoint ccpSub(CGPoint a, CGPoint b) {
		return ccp(a.x - b.x, a.y - b.y);
	}

	public static CGPoint ccpMult(CGPoint a, float s) {
		return ccp(a.x * s, a.y * s);
	}

	public static CGPoint ccpMidpoint(CGPoint a, CGPoint b) {
		return ccp((a.x + b.x) / 2, (a.y + b.y) / 2);
	}

	public static float ccpDistance(CGPoint a, CGPoint b) {
		return (float) Math.hypot(a.x - b.x, a.y - b.y);
	}

	public static CGPoint ccpNormalize(CGPoint a) {
		return ccpMult(a, 1 / (float) Math.hypot(a.x, a.y));
	}

	/** The angle of the vector in radians, counter-clockwise from the x axis. */
	public static float ccpToAngle(CGPoint a) {
		return (float) Math.atan2(a.y, a.x);
	}
}
