// Stand-in for libgdx's early Box2D wrapper (not served by any registry); only the members this game calls, simulation handed to jbox2d.
package com.badlogic.gdx.physics.box2d;

import com.badlogic.gdx.math.Vector2;

import org.jbox2d.common.Vec2;

/** Wraps a jbox2d body, whose own user data points back at this wrapper. */
public class Body {
	final org.jbox2d.dynamics.Body body;
	private Object userData;

	Body(org.jbox2d.dynamics.Body body) {
		this.body = body;
		body.setUserData(this);
	}

	/** Both enums list static, kinematic, dynamic in that order. */
	static org.jbox2d.dynamics.BodyType toJBox2D(BodyDef.BodyType type) {
		return org.jbox2d.dynamics.BodyType.values()[type.ordinal()];
	}

	public Object getUserData() {
		return userData;
	}

	public void setUserData(Object userData) {
		this.userData = userData;
	}

	/**
	 * Returns a new vector on each call, unlike libgdx, which refills and returns the same one.
	 */
	public Vector2 getPosition() {
		Vec2 p = body.getPosition();
		return new Vector2(p.x, p.y);
	}

	public float getAngle() {
		return body.getAngle();
	}

	public Vector2 getWorldCenter() {
		Vec2 c = body.getWorldCenter();
		return new Vector2(c.x, c.y);
	}

	public BodyDef.BodyType getType() {
		return BodyDef.BodyType.values()[body.getType().ordinal()];
	}

	public void setType(BodyDef.BodyType type) {
		body.setType(toJBox2D(type));
	}

	public void setActive(boolean flag) {
		body.setActive(flag);
	}

	public void setAwake(boolean flag) {
		body.setAwake(flag);
	}

	public void applyForce(Vector2 force, Vector2 point) {
		body.applyForce(new Vec2(force.x, force.y), new Vec2(point.x, point.y));
	}

	public void applyAngularImpulse(float impulse) {
		body.applyAngularImpulse(impulse);
	}

	public Fixture createFixture(FixtureDef def) {
		org.jbox2d.dynamics.FixtureDef fd = new org.jbox2d.dynamics.FixtureDef();
		fd.shape = def.shape.shape;
		fd.density = def.density;
		fd.friction = def.friction;
		fd.restitution = def.restitution;
		return new Fixture(body.createFixture(fd));
	}
}
