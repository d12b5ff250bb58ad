// Stand-in for libgdx's early Box2D wrapper (not served by any registry); only the members this game calls, simulation handed to jbox2d.
package com.badlogic.gdx.physics.box2d;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.joints.RevoluteJointDef;
import com.badlogic.gdx.physics.box2d.joints.RopeJoint;
import com.badlogic.gdx.physics.box2d.joints.RopeJointDef;

import org.jbox2d.common.Vec2;

public class World {
	final org.jbox2d.dynamics.World world;

	public World(Vector2 gravity, boolean doSleep) {
		world = new org.jbox2d.dynamics.World(new Vec2(gravity.x, gravity.y));
		world.setAllowSleep(doSleep);
	}

	/** Installs a jbox2d listener that forwards jbox2d's callbacks, wrapped, to the given listener. */
	public void setContactListener(final ContactListener listener) {
		// Each callback gets a new Contact wrapper, unlike libgdx, which reuses one Contact
		// object.
		world.setContactListener(new org.jbox2d.callbacks.ContactListener() {
			@Override
			public void beginContact(org.jbox2d.dynamics.contacts.Contact contact) {
				listener.beginContact(new Contact(contact));
			}

			@Override
			public void endContact(org.jbox2d.dynamics.contacts.Contact contact) {
				listener.endContact(new Contact(contact));
			}

			@Override
			public void preSolve(org.jbox2d.dynamics.contacts.Contact contact, org.jbox2d.collision.Manifold oldManifold) {
				listener.preSolve(new Contact(contact), new Manifold(oldManifold));
			}

			@Override
			public void postSolve(org.jbox2d.dynamics.contacts.Contact contact, org.jbox2d.callbacks.ContactImpulse impulse) {
				listener.postSolve(new Contact(contact), new ContactImpulse(impulse));
			}
		});
	}

	public void setContinuousPhysics(boolean flag) {
		world.setContinuousPhysics(flag);
	}

	public void step(float timeStep, int velocityIterations, int positionIterations) {
		world.step(timeStep, velocityIterations, positionIterations);
	}

	/** Bodies oldest first, over a copy, so bodies may be destroyed while iterating. */
	public Iterator<Body> getBodies() {
		ArrayList<Body> bodies = new ArrayList<Body>();
		for (org.jbox2d.dynamics.Body b = world.getBodyList(); b != null; b = b.getNext())
			bodies.add((Body) b.getUserData());
		Collections.reverse(bodies);
		return bodies.iterator();
	}

	/** Joints oldest first, over a copy, so joints may be destroyed while iterating. */
	public Iterator<Joint> getJoints() {
		ArrayList<Joint> joints = new ArrayList<Joint>();
		for (org.jbox2d.dynamics.joints.Joint j = world.getJointList(); j != null; j = j.getNext())
			joints.add((Joint) j.getUserData());
		Collections.reverse(joints);
		return joints.iterator();
	}

	public Body createBody(BodyDef def) {
		org.jbox2d.dynamics.BodyDef bd = new org.jbox2d.dynamics.BodyDef();
		bd.type = Body.toJBox2D(def.type);
		bd.position.set(def.position.x, def.position.y);
		bd.angle = def.angle;
		return new Body(world.createBody(bd));
	}

	/** Also destroys the body's joints, as Box2D does. */
	public void destroyBody(Body body) {
		world.destroyBody(body.body);
	}

	/** Returns a {@link RopeJoint} for a {@link RopeJointDef}, a plain {@link Joint} otherwise. */
	public Joint createJoint(JointDef def) {
		if (def instanceof RopeJointDef) {
			RopeJointDef rd = (RopeJointDef) def;
			org.jbox2d.dynamics.joints.RopeJointDef jd = new org.jbox2d.dynamics.joints.RopeJointDef();
			jd.bodyA = rd.bodyA.body;
			jd.bodyB = rd.bodyB.body;
			jd.localAnchorA.set(rd.localAnchorA.x, rd.localAnchorA.y);
			jd.localAnchorB.set(rd.localAnchorB.x, rd.localAnchorB.y);
			jd.maxLength = rd.maxLength;
			return new RopeJoint(world.createJoint(jd));
		}
		// Any def other than rope or revolute fails this cast, unlike libgdx, which builds every
		// joint type.
		RevoluteJointDef rd = (RevoluteJointDef) def;
		org.jbox2d.dynamics.joints.RevoluteJointDef jd = new org.jbox2d.dynamics.joints.RevoluteJointDef();
		jd.bodyA = rd.bodyA.body;
		jd.bodyB = rd.bodyB.body;
		jd.localAnchorA.set(rd.localAnchorA.x, rd.localAnchorA.y);
		jd.localAnchorB.set(rd.localAnchorB.x, rd.localAnchorB.y);
		return new Joint(world.createJoint(jd));
	}

	public void destroyJoint(Joint joint) {
		world.destroyJoint(joint.joint);
		joint.bodyA = joint.bodyB = null;
	}
}
