/*
 * Builds a table of friction, restitution and density per physical type and keeps one instance in
 * GB.g_physicalTypeMgr. The constructor fills the table through makePhysicsInfo.
 */
package org.BradeRia;

import java.util.Vector;

public class PhysicalTypeMgr 
{
	public Vector<PhysicalTypeInfo> m_physicalInfoArray;

	public void makePhysicsInfo()
	{
		// Every material gets restitution 0.1. Steel and wheel have the highest density at 3.0,
		// and wheel has the highest friction at 1.
		setDefInfo(GC.STEELBALL_TYPE, 0.2f, 0.1f, 2.0f);
		setDefInfo(GC.WOODBALL_TYPE, 0.5f, 0.1f, 0.5f);
		setDefInfo(GC.WOOD_TYPE, 0.4f, 0.1f, 0.5f);
		setDefInfo(GC.STEEL_TYPE, 0.2f, 0.1f, 3.0f);
		setDefInfo(GC.STATIC_WOOD_TYPE, 0.8f, 0.1f, 0.5f);
		setDefInfo(GC.WHEEL_TYPE, 1f, 0.1f, 3.0f);
	}
		
	public PhysicalTypeMgr()
	{
		// The vector must exist before makePhysicsInfo appends to it.
		m_physicalInfoArray = new Vector<PhysicalTypeInfo>();
		
		makePhysicsInfo();
	}
	
	public void setDefInfo(int nPhysicalType, float rFriction, float rRestitution, float rDensity)
	{
		PhysicalTypeInfo phyInfo = new PhysicalTypeInfo();
		phyInfo.setPhysicalTypeInfo(nPhysicalType, rFriction, rRestitution, rDensity);
		
		m_physicalInfoArray.add(phyInfo);
	}

	public static void createPhysicalTypeInfo()
	{
		// Later calls keep the existing manager, so the table is built only once.
		if(GB.g_physicalTypeMgr==null)
			GB.g_physicalTypeMgr = new PhysicalTypeMgr();
	}
	
	public static void releasePhysicalTypeInfo()
	{
		
	}
	
}
