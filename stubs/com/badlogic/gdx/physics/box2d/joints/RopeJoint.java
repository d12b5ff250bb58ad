// Stand-in for libgdx's early Box2D wrapper (not served by any registry); only the members this game calls, simulation handed to jbox2d.
package com.badlogic.gdx.physics.box2d.joints;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Joint;

import org.jbox2d.common.Vec2;

public class RopeJoint extends Joint {
	public RopeJoint(org.jbox2d.dynamics.joints.Joint joint) {
		super(joint);
	}

	/** World point in metres. */
	public Vector2 getAnchorA() {
		Vec2 v = new Vec2();
		joint.getAnchorA(v);
		return new Vector2(v.x, v.y);
	}

	/** World point in metres. */
	public Vector2 getAnchorB() {
		Vec2 v = new Vec2();
		joint.getAnchorB(v);
		return new Vector2(v.x, v.y);
	}
}
