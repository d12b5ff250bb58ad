// Stand-in for libgdx's early Box2D wrapper (not served by any registry); only the members this game calls, simulation handed to jbox2d.
package com.badlogic.gdx.physics.box2d;

/** Wraps a jbox2d joint, whose own user data points back at this wrapper. A destroyed joint answers no bodies, as Box2D has freed it. */
public class Joint {
	protected final org.jbox2d.dynamics.joints.Joint joint;
	Body bodyA;
	Body bodyB;

	protected Joint(org.jbox2d.dynamics.joints.Joint joint) {
		this.joint = joint;
		bodyA = (Body) joint.getBodyA().getUserData();
		bodyB = (Body) joint.getBodyB().getUserData();
		joint.setUserData(this);
	}

	public Body getBodyA() {
		return bodyA;
	}

	public Body getBodyB() {
		return bodyB;
	}
}
