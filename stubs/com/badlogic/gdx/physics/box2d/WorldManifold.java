// Stand-in for libgdx's early Box2D wrapper (not served by any registry); only the members this game calls, simulation handed to jbox2d.
package com.badlogic.gdx.physics.box2d;

public class WorldManifold {
	private final int numberOfContactPoints;

	WorldManifold(int numberOfContactPoints) {
		this.numberOfContactPoints = numberOfContactPoints;
	}

	public int getNumberOfContactPoints() {
		return numberOfContactPoints;
	}
}
