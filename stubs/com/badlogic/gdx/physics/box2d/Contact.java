// Stand-in for libgdx's early Box2D wrapper (not served by any registry); only the members this game calls, simulation handed to jbox2d.
package com.badlogic.gdx.physics.box2d;

public class Contact {
	final org.jbox2d.dynamics.contacts.Contact contact;

	Contact(org.jbox2d.dynamics.contacts.Contact contact) {
		this.contact = contact;
	}

	public Fixture getFixtureA() {
		return (Fixture) contact.getFixtureA().getUserData();
	}

	public Fixture getFixtureB() {
		return (Fixture) contact.getFixtureB().getUserData();
	}

	/**
	 * Gives only the contact point count, unlike libgdx, whose world manifold also carries the
	 * normal and points.
	 */
	public WorldManifold getWorldManifold() {
		return new WorldManifold(contact.getManifold().pointCount);
	}
}
