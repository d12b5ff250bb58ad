// Stand-in for cocos2d-android (not served by any registry): only the members this game calls.
// It draws nothing: CCDirector's frame loop runs the timers and actions and calls draw(GL10).
package org.cocos2d.nodes;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

import org.cocos2d.actions.base.CCAction;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGRect;
import org.cocos2d.types.CGSize;

/**
 * A node of the scene graph: children in z order, transform, schedules and actions.
 */
public class CCNode {
	CCNode parent;
	int zOrder;
	final ArrayList<CCNode> children = new ArrayList<CCNode>();

	CGPoint position = CGPoint.zero();
	protected CGPoint anchorPoint = CGPoint.zero();
	CGSize contentSize = CGSize.make(0, 0);
	/** Layers, scenes and menus are placed by their origin, whatever their anchor point. */
	protected boolean isRelativeAnchorPoint = true;
	float scaleX = 1;
	float scaleY = 1;
	float rotation;
	boolean visible = true;
	boolean isRunning;

	/** Scheduled methods by name, each with its interval and the time gathered towards it. */
	final LinkedHashMap<String, float[]> timers = new LinkedHashMap<String, float[]>();
	final ArrayList<CCAction> actions = new ArrayList<CCAction>();

	public void addChild(CCNode child) {
		addChild(child, 0);
	}

	public void addChild(CCNode child, int z) {
		int i = 0;
		while (i < children.size() && children.get(i).zOrder <= z)
			i++;
		children.add(i, child);
		child.zOrder = z;
		child.parent = this;
		if (isRunning)
			child.onEnter();
	}

	public void removeChild(CCNode child, boolean cleanup) {
		if (!children.remove(child))
			return;
		if (isRunning)
			child.onExit();
		if (cleanup)
			child.cleanup();
		child.parent = null;
	}

	public void removeAllChildren(boolean cleanup) {
		for (CCNode child : new ArrayList<CCNode>(children))
			removeChild(child, cleanup);
	}

	public List<CCNode> getChildren() {
		return children;
	}

	public CCNode getParent() {
		return parent;
	}

	public void onEnter() {
		isRunning = true;
		for (CCNode child : new ArrayList<CCNode>(children))
			child.onEnter();
	}

	public void onExit() {
		isRunning = false;
		for (CCNode child : new ArrayList<CCNode>(children))
			child.onExit();
	}

	/** Stops this node's actions and schedules and those of its children. */
	public void cleanup() {
		stopAllActions();
		unscheduleAllSelectors();
		for (CCNode child : new ArrayList<CCNode>(children))
			child.cleanup();
	}

	public void draw(GL10 gl) {
	}

	public void setPosition(float x, float y) {
		position = CGPoint.ccp(x, y);
	}

	public void setPosition(CGPoint p) {
		setPosition(p.x, p.y);
	}

	public CGPoint getPosition() {
		return CGPoint.ccp(position.x, position.y);
	}

	public void setAnchorPoint(CGPoint p) {
		anchorPoint = CGPoint.ccp(p.x, p.y);
	}

	public CGPoint getAnchorPoint() {
		return anchorPoint;
	}

	public void setContentSize(CGSize size) {
		contentSize = CGSize.make(size.width, size.height);
	}

	public CGSize getContentSize() {
		return contentSize;
	}

	public void setScale(float s) {
		scaleX = s;
		scaleY = s;
	}

	public void setScaleX(float s) {
		scaleX = s;
	}

	public void setScaleY(float s) {
		scaleY = s;
	}

	public float getScaleX() {
		return scaleX;
	}

	public float getScaleY() {
		return scaleY;
	}

	/** Degrees, clockwise. */
	public void setRotation(float degrees) {
		rotation = degrees;
	}

	public void setVisible(boolean v) {
		visible = v;
	}

	public boolean getVisible() {
		return visible;
	}

	/** The node's rectangle in its parent's space, from its size, scale, anchor and position. */
	public CGRect getBoundingBox() {
		// Rotation is left out here, unlike cocos2d, whose box covers the rotated node.
		float w = contentSize.width * scaleX;
		float h = contentSize.height * scaleY;
		float x = position.x - (isRelativeAnchorPoint ? anchorPoint.x * w : 0);
		float y = position.y - (isRelativeAnchorPoint ? anchorPoint.y * h : 0);
		return CGRect.make(Math.min(x, x + w), Math.min(y, y + h), Math.abs(w), Math.abs(h));
	}

	/** A point of the scene's space in this node's space (rotation left aside). */
	public CGPoint convertToNodeSpace(CGPoint p) {
		if (parent != null)
			p = parent.convertToNodeSpace(p);
		float x = (p.x - position.x) / scaleX;
		float y = (p.y - position.y) / scaleY;
		if (isRelativeAnchorPoint) {
			x += anchorPoint.x * contentSize.width;
			y += anchorPoint.y * contentSize.height;
		}
		return CGPoint.ccp(x, y);
	}

	public void schedule(String selector) {
		schedule(selector, 0);
	}

	/** Calls this node's public method selector(float) every interval seconds, or every frame for 0. */
	public void schedule(String selector, float interval) {
		timers.put(selector, new float[] { interval, 0 });
	}

	public void unschedule(String selector) {
		timers.remove(selector);
	}

	public void unscheduleAllSelectors() {
		timers.clear();
	}

	public void runAction(CCAction action) {
		action.startWithTarget(this);
		actions.add(action);
	}

	public void stopAllActions() {
		actions.clear();
	}

	/** Calls target's public method of that name taking the given arguments (a float or none). */
	public static void invoke(Object target, String selector, Object... args) {
		try {
			Class<?>[] types = args.length == 0 ? new Class<?>[0] : new Class<?>[] { float.class };
			Method m = target.getClass().getMethod(selector, types);
			m.invoke(target, args);
		} catch (InvocationTargetException e) {
			if (e.getCause() instanceof RuntimeException)
				throw (RuntimeException) e.getCause();
			throw new RuntimeException(e.getCause());
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(selector, e);
		}
	}

	/** One frame of this node's timers and then of its children's. */
	void tick(float dt) {
		for (String selector : new ArrayList<String>(timers.keySet())) {
			float[] timer = timers.get(selector);
			if (timer == null)
				continue; // unscheduled by an earlier call of this frame
			timer[1] += dt;
			if (timer[1] < timer[0])
				continue;
			float elapsed = timer[1];
			timer[1] = timer[0] > 0 ? Math.min(timer[1] - timer[0], timer[0]) : 0;
			invoke(this, selector, elapsed);
		}
		for (CCNode child : new ArrayList<CCNode>(children))
			if (child.parent == this)
				child.tick(dt);
	}

	/** One frame of this node's actions and then of its children's. */
	void stepActions(float dt) {
		for (CCAction action : new ArrayList<CCAction>(actions)) {
			if (!actions.contains(action))
				continue;
			action.step(dt);
			if (action.isDone())
				actions.remove(action);
		}
		for (CCNode child : new ArrayList<CCNode>(children))
			if (child.parent == this)
				child.stepActions(dt);
	}

	void visit(GL10 gl) {
		if (!visible)
			return;
		// Here children with a negative z come after this draw; cocos2d visits them before it.
		draw(gl);
		for (CCNode child : new ArrayList<CCNode>(children))
			if (child.parent == this)
				child.visit(gl);
	}
}
