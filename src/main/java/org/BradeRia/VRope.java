/*
 * Draws a Box2D rope joint as a chain of simulated points joined by sticks, with one sprite per
 * stick. The constructor reads the joint's two anchors, scales them from meters to pixels with
 * GB.PTM_RATIO, and builds the points, sticks and sprites once. Each update pins the end points to
 * the current anchors, moves the inner points and contracts the sticks. updateSprites then moves
 * each sprite to its stick's midpoint. numPoints is fixed at creation, so every later loop assumes
 * the vectors keep that length.
 */
package org.BradeRia;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.joints.RopeJoint;

import java.util.Vector;

import org.cocos2d.config.ccMacros;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.nodes.CCSpriteSheet;
import org.cocos2d.types.CGPoint;

public class VRope 
{
	/**
	 * This is the fraction by which the initial chain is shortened, set to 0.10 in createRope and
	 * reused by resetWithPoints.
	 */
	float antiSagHack;
	
	Vector<VPoint> vPoints;
	Vector<VStick> vSticks;

	/**
	 * Set once by createRope; vPoints holds numPoints entries, and vSticks and ropeSprites hold
	 * one fewer.
	 */
	int numPoints;

	CCSpriteSheet spriteSheet;
    
	float 	  m_rOffsetX;
	float 	  m_rOffsetY;
	
	Body  bodyA;
	Body  bodyB;
	/**
	 * Anchors are re-read from the joint on every update and reset, in world meters.
	 */
	RopeJoint b2joint;
	
	Vector<CCSprite> ropeSprites;

	public VRope(RopeJoint b2joint, CCSpriteSheet spriteSheet)
	{
	
		vPoints = new Vector<VPoint>();
		vSticks = new Vector<VStick>();
		ropeSprites = new Vector<CCSprite>();
		
		this.b2joint = b2joint;
		
		bodyA = b2joint.getBodyA();
		bodyB = b2joint.getBodyB();
		
		Vector2 vA = b2joint.getAnchorA();
		Vector2 vB = b2joint.getAnchorB();
		CGPoint ptA = CGPoint.ccp(vA.x * GB.PTM_RATIO, vA.y * GB.PTM_RATIO);
		CGPoint ptB = CGPoint.ccp(vB.x * GB.PTM_RATIO, vB.y * GB.PTM_RATIO);

		this.spriteSheet = spriteSheet;
		
		createRope(ptA, ptB);
	}

	/**
	 * This only steps the points; updateSprites must be called to move the chain images.
	 */
	public void update(float dt)
	{
		Vector2 vA = b2joint.getAnchorA();
		Vector2 vB = b2joint.getAnchorB();
		CGPoint ptA = CGPoint.ccp(vA.x * GB.PTM_RATIO, vA.y * GB.PTM_RATIO);
		CGPoint ptB = CGPoint.ccp(vB.x * GB.PTM_RATIO, vB.y * GB.PTM_RATIO);
		
		updateWithPoints(ptA, ptB, dt);
	}

	public void reset()
	{
		Vector2 vA = b2joint.getAnchorA();
		Vector2 vB = b2joint.getAnchorB();
		CGPoint ptA = CGPoint.ccp(vA.x * GB.PTM_RATIO, vA.y * GB.PTM_RATIO);
		CGPoint ptB = CGPoint.ccp(vB.x * GB.PTM_RATIO, vB.y * GB.PTM_RATIO);
		
		resetWithPoints(ptA, ptB);
	}
	
	public Body getBodyA()
	{return bodyA;}

	public Body getBodyB()
	{return bodyB;}
	
	public void createRope(CGPoint p1, CGPoint p2)
	{
		float dist = CGPoint.ccpDistance(p1, p2);
		// The segment length follows the horizontal scale: with g_fScaleX 1.5 it is 12 px.
		int segWidth = (int)(8.0f * GB.g_fScaleX);
		
		// A 100 px span with 8 px segments gives 12 points; a shorter rope than two segments still
		// gets its two end points, so the increment below stays finite.
		numPoints = Math.max(2, (int) (dist / segWidth));

		// Create the points, interpolating along distance
		CGPoint ropeVector = CGPoint.ccpSub(p2, p1);
		float increment = dist / (numPoints - 1);

		// Points span only 90% of the gap. For a 100 px gap with 12 points, the last point starts
		// at 11 × (100/11) × 0.9 = 90 px from p1, not at p2.
		antiSagHack = 0.10f;
		
		for (int i = 0; i < numPoints; i++)
		{
			CGPoint p =CGPoint.ccpAdd(p1, CGPoint.ccpMult(CGPoint.ccpNormalize(ropeVector), i*increment*(1.0f-antiSagHack)));
			VPoint tmpPoint = new VPoint();
			tmpPoint.setPos(p.x, p.y);
			vPoints.add(tmpPoint);
		}

		// Connect all the points with sticks
		for (int i = 0; i < numPoints - 1; i++)
		{
			// Stick i joins point i to point i+1, so stick order follows point order.
			VStick tmpStick = new VStick(vPoints.elementAt(i), vPoints.elementAt(i + 1));
			vSticks.add(tmpStick);
		}

		// Sprites exist only when a sheet was given; sprite i belongs to stick i.
		if(spriteSheet!=null)
		{
			for(int i=0; i<numPoints-1; i++)
			{
				VPoint pointA = vSticks.elementAt(i).getPointA();
				VPoint pointB = vSticks.elementAt(i).getPointB();
				CGPoint vStick = CGPoint.ccpSub(CGPoint.ccp(pointA.x, pointA.y), CGPoint.ccp(pointB.x, pointB.y));
				float angle = CGPoint.ccpToAngle(vStick);
						
				CCSprite tmpSprite = CCSprite.sprite("mychain.png");
				tmpSprite.setScaleX(GB.g_fScaleX);
				tmpSprite.setScaleY(GB.g_fScaleY);
				tmpSprite.setPosition(CGPoint.ccpMidpoint(CGPoint.ccp(pointA.x, pointA.y), CGPoint.ccp(pointB.x, pointB.y)));
				// ccpToAngle returns counter-clockwise radians, while cocos2d rotation is
				// clockwise degrees, hence the conversion and the sign flip.
				tmpSprite.setRotation(-1f*ccMacros.CC_RADIANS_TO_DEGREES(angle));
				spriteSheet.addChild(tmpSprite);
				
				ropeSprites.add(tmpSprite);
			}
		}
	}

	public void resetWithPoints(CGPoint p1, CGPoint p2)
	{
		float dist = CGPoint.ccpDistance(p1, p2);

		// Create the points, interpolating along distance
		CGPoint ropeVector = CGPoint.ccpSub(p2, p1);
		// Keeps the count from creation, so a changed anchor distance changes the spacing, not the
		// number of points.
		float increment = dist / (numPoints - 1);

		for (int i = 0; i < numPoints; i++)
		{
			CGPoint p =CGPoint.ccpAdd(p1, CGPoint.ccpMult(CGPoint.ccpNormalize(ropeVector), i*increment * (1.0f-antiSagHack)));
			VPoint pt = vPoints.elementAt(i);
			pt.setPos(p.x, p.y);
		}
	}
	
	public void updateWithPoints(CGPoint p1, CGPoint p2, float delta)
	{
		// The end points are pinned to the anchors and skipped by the loop below, so only inner
		// points get gravity and movement.
		vPoints.elementAt(0).setPos(p1.x, p1.y);
		vPoints.elementAt(numPoints - 1).setPos(p2.x, p2.y);
		
		for (int i = 1; i < numPoints - 1; i++)
		{
			vPoints.elementAt(i).applyGravity(delta);
			vPoints.elementAt(i).update();
		}

		// Each stick contracts four times per update, so a correction made by one stick reaches
		// its neighbours within the same call.
		for (int j = 0; j < 4; j++)
		{
			for (int i = 0; i < numPoints - 1; i++)
			{
				vSticks.elementAt(i).contract();
			}
		}
	}

	public void debugDraw()
	{
	}

	public void updateSprites()
	{
		if(spriteSheet!=null)
		{
			// Each sprite is rotated to lie along the vector from point B to point A, the same way
			// createRope set it.
			for(int i=0; i<numPoints-1; i++)
			{
				VPoint pointA = vSticks.elementAt(i).getPointA();
				VPoint pointB = vSticks.elementAt(i).getPointB();
				
				CGPoint pA = CGPoint.ccp(pointA.x, pointA.y);
				CGPoint pB = CGPoint.ccp(pointB.x, pointB.y);
				
				CGPoint vStick = CGPoint.ccpSub(pA, pB);
				float angle = CGPoint.ccpToAngle(vStick);
				
				CCSprite tmpSprite = ropeSprites.elementAt(i);
				
				tmpSprite.setPosition(CGPoint.ccpMidpoint(pA, pB));
				tmpSprite.setRotation(-1f*ccMacros.CC_RADIANS_TO_DEGREES(angle));
			}
		}
	}

	public void removeSprites()
	{
		spriteSheet.removeAllChildren(true);
		ropeSprites.removeAllElements();
		ropeSprites.clear();
	}

	public boolean cutRope(CGPoint cutPoint, Body bodA, Body bodB)
	{
		for(int i=0; i<numPoints-1; i++)
		{
		
			CCSprite tmpSprite = ropeSprites.elementAt(i);
			// The test uses sprite centres, one per stick, rather than the stick lines. A centre
			// at (100,100) and a cut at (106,108) are exactly 10 apart and do not count, because
			// the test is strictly below 10.
			float distance = (float) Math.sqrt(Math.pow(cutPoint.x-tmpSprite.getPosition().x, 2.0)
									+Math.pow(cutPoint.y-tmpSprite.getPosition().y, 2.0));
			// Body order matters: passing this rope's bodies swapped never matches.
			if(distance<10 && bodA==bodyA && bodB==bodyB)
			{
				return true;
			}
		}
		
		return false;
	}
	
	public boolean isCorrectBody(Body bodA, Body bodB)
	{
		// The check is order-sensitive: (bodyB, bodyA) returns false.
		return (bodA==bodyA && bodB==bodyB);
	}
};
