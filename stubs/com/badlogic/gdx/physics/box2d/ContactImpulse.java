// Stand-in for libgdx's early Box2D wrapper (not served by any registry); only the members this game calls, simulation handed to jbox2d.
package com.badlogic.gdx.physics.box2d;

public class ContactImpulse {
	final org.jbox2d.callbacks.ContactImpulse impulse;

	ContactImpulse(org.jbox2d.callbacks.ContactImpulse impulse) {
		this.impulse = impulse;
	}

	public float[] getNormalImpulses() {
		return impulse.normalImpulses;
	}
}
