// Stand-in for libgdx's early Box2D wrapper (not served by any registry); only the members this game calls, simulation handed to jbox2d.
package com.badlogic.gdx.physics.box2d;

/** Wraps a jbox2d fixture, whose own user data points back at this wrapper. */
public class Fixture {
	final org.jbox2d.dynamics.Fixture fixture;

	Fixture(org.jbox2d.dynamics.Fixture fixture) {
		this.fixture = fixture;
		fixture.setUserData(this);
	}

	public Body getBody() {
		return (Body) fixture.getBody().getUserData();
	}
}
