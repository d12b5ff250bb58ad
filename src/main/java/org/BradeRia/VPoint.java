package org.BradeRia;

/**
 * A verlet point of a drawn rope, in screen pixels. Its speed is the distance it moved in the
 * last update.
 */
public class VPoint 
{
	public float x;
	public float y;
	float oldX;
	float oldY;

	/** Places the point at rest. */
	public void setPos(float x, float y)
	{
		this.x = oldX = x;
		this.y = oldY = y;
	}

	public void update()
	{
		float tmpX = x;
		float tmpY = y;
		// The speed is held as x - oldX. With x at 10 and oldX at 8, x moves to 12.
		x += x - oldX;
		y += y - oldY;
		oldX = tmpX;
		oldY = tmpY;
	}

	public void applyGravity(float dt)
	{
		// Gravity moves the position directly. The next update() carries that move on as speed.
		y -= 10.0f * dt;
	}
}
