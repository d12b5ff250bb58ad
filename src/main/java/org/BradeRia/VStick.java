package org.BradeRia;

/**
 * A stick between two verlet points of a drawn rope, keeping them at its rest length.
 */
public class VStick 
{
	VPoint pointA;
	VPoint pointB;
	float hypotenuse;

	public VStick(VPoint pointA, VPoint pointB)
	{
		this.pointA = pointA;
		this.pointB = pointB;
		// The rest length is fixed by where the points stand when the stick is made.
		hypotenuse = (float) Math.hypot(pointB.x - pointA.x, pointB.y - pointA.y);
	}

	/** Moves both points half the way back toward the rest length. */
	public void contract()
	{
		float dx = pointB.x - pointA.x;
		float dy = pointB.y - pointA.y;
		float h = (float) Math.hypot(dx, dy);
		// With a rest length of 10 and h of 12, diff is -1/12. Each point moves 1 toward the
		// other, giving 10. Points at the same spot make h 0 and diff non-finite.
		float diff = (hypotenuse - h) / h * 0.5f;

		pointA.x -= dx * diff;
		pointA.y -= dy * diff;
		pointB.x += dx * diff;
		pointB.y += dy * diff;
	}

	public VPoint getPointA()
	{return pointA;}

	public VPoint getPointB()
	{return pointB;}
}
