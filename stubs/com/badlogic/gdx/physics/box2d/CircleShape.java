// Stand-in for libgdx's early Box2D wrapper (not served by any registry); only the members this game calls, simulation handed to jbox2d.
package com.badlogic.gdx.physics.box2d;

public class CircleShape extends Shape {
	private final org.jbox2d.collision.shapes.CircleShape circle;

	public CircleShape() {
		this(new org.jbox2d.collision.shapes.CircleShape());
	}

	private CircleShape(org.jbox2d.collision.shapes.CircleShape circle) {
		super(circle);
		this.circle = circle;
	}

	public void setRadius(float radius) {
		circle.setRadius(radius);
	}
}
