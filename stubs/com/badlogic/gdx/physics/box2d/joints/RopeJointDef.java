// Stand-in for libgdx's early Box2D wrapper (not served by any registry); only the members this game calls, simulation handed to jbox2d.
package com.badlogic.gdx.physics.box2d.joints;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.JointDef;

public class RopeJointDef extends JointDef {
	public final Vector2 localAnchorA = new Vector2(-1, 0);
	public final Vector2 localAnchorB = new Vector2(1, 0);
	public float maxLength;
}
