/*
 * Holds one physical type's friction, restitution and density. nPhysicalType stays -1 until
 * setPhysicalTypeInfo fills all four fields.
 */
package org.BradeRia;

public class PhysicalTypeInfo 
{
	public float 	rFriction ;
	public float 	rRestitution ;
	public float 	rDensity ;
	public int	 	nPhysicalType ;
	
	public PhysicalTypeInfo()
	{
		rFriction = 0.0f;
		rRestitution = 0.0f;
		rDensity = 0.0f;
		nPhysicalType = -1;
	}
	
	/**
	 * The parameter order is friction, restitution, density, which differs from the order of the
	 * assignments below.
	 */
	public void setPhysicalTypeInfo(int nType, float rFriction, float rRestitution, float rDensity)
	{
		this.nPhysicalType = nType;
		this.rFriction = rFriction;
		this.rDensity = rDensity;
		this.rRestitution = rRestitution;
	}

	
}
