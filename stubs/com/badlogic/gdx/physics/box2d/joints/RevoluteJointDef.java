// Stand-in for libgdx's early Box2D wrapper (not served by any registry); only the members this game calls, simulation handed to jbox2d.
package com.badlogic.gdx.physics.box2d.joints;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.JointDef;

public class RevoluteJointDef extends JointDef {
	public final Vector2 localAnchorA = new Vector2();
	public final Vector2 localAnchorB = new Vector2();

	/** Sets the bodies and the local anchors from a world anchor point, as Box2D does. */
	public void initialize(Body bodyA, Body bodyB, Vector2 anchor) {
		this.bodyA = bodyA;
		this.bodyB = bodyB;
		toLocal(bodyA, anchor, localAnchorA);
		toLocal(bodyB, anchor, localAnchorB);
	}

	private static void toLocal(Body body, Vector2 worldPoint, Vector2 out) {
		Vector2 p = body.getPosition();
		float a = body.getAngle();
		float c = (float) Math.cos(a), s = (float) Math.sin(a);
		float dx = worldPoint.x - p.x, dy = worldPoint.y - p.y;
		out.set(c * dx + s * dy, -s * dx + c * dy);
	}
}
