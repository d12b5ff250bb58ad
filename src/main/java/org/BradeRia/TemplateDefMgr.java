/*
 * Builds the catalogue of object templates. Each entry ties a template type to a pair of sizes, an
 * image file name and a physical type whose material values come from PhysicalTypeMgr. The
 * constructor fills m_TmpDefsInfoArray in a fixed order through makeTmpInfo, and createTmpDefMgr
 * stores a single instance in GB.g_templateDefMgr. The two edge blanks take GB.g_fSW and GB.g_fSH
 * at construction, so those must be set before the manager is created.
 */
package org.BradeRia;

import java.util.Vector;

public class TemplateDefMgr 
{
	public Vector<TemplateDefInfo> m_TmpDefsInfoArray;
	
	public TemplateDefMgr()
	{
		m_TmpDefsInfoArray = new Vector<TemplateDefInfo>();
		
		// Entries are appended rather than keyed, so the array order follows the call order and
		// one type can appear several times with different images.
		makeTmpInfo();
	}
	
	public void makeTmpInfo()
	{
		// screen-sized blanks
		setTmpDefInfo(GC.tt_blankHorizontal, (int)GB.g_fSW, 10, "blank.png", GC.STATIC_WOOD_TYPE);
		setTmpDefInfo(GC.tt_blankVertical, 10, (int)GB.g_fSH, "blank.png", GC.STATIC_WOOD_TYPE);
		// This small blank uses steel, while the two edge strips use static wood.
		setTmpDefInfo(GC.tt_blank, 3, 3, "blank.png", GC.STEEL_TYPE);
				
		setTmpDefInfo(GC.tt_anchor, 14, 22, "anchor.png", GC.STEEL_TYPE);	
		// ice and snow pans
		setTmpDefInfo(GC.tt_icepan, 63, 23, "icepan.png", GC.WOOD_TYPE);
		setTmpDefInfo(GC.tt_icepan1, 30, 18, "icepan1.png", GC.WOOD_TYPE);
		setTmpDefInfo(GC.tt_snowpan, 69, 15, "snowpan.png", GC.STATIC_WOOD_TYPE);
		// tt_snowpan appears five times, each with its own size and image, all static wood.
		setTmpDefInfo(GC.tt_snowpan, 13, 16, "snowpan13.png", GC.STATIC_WOOD_TYPE);
		setTmpDefInfo(GC.tt_snowpan, 34, 16, "snowpan34.png", GC.STATIC_WOOD_TYPE);
		setTmpDefInfo(GC.tt_snowpan, 40, 13, "snowpan40.png", GC.STATIC_WOOD_TYPE);
		setTmpDefInfo(GC.tt_snowpan, 49, 16, "snowpan49.png", GC.STATIC_WOOD_TYPE);

		setTmpDefInfo(GC.tt_pillar, 12, 81, "pillar.png", GC.WOOD_TYPE);
		setTmpDefInfo(GC.tt_pillar1, 17, 44, "pillar1.png", GC.WOOD_TYPE);
		setTmpDefInfo(GC.tt_pillar2, 8, 21, "pillar2.png", GC.WOOD_TYPE);
		setTmpDefInfo(GC.tt_pillar3, 16, 63, "pillar3.png", GC.WOOD_TYPE);
		
		// Each ball's pair is equal and close to half the number in its image name: ball19 gets 9,
		// ball59 gets 29.
		setTmpDefInfo(GC.tt_ball19, 9, 9, "ball19.png", GC.STEELBALL_TYPE);
		setTmpDefInfo(GC.tt_ball22, 11, 11, "ball22.png", GC.STEELBALL_TYPE);
		setTmpDefInfo(GC.tt_ball28, 14, 14, "ball28.png", GC.STEELBALL_TYPE);
		setTmpDefInfo(GC.tt_ball31, 15, 15, "ball31.png", GC.STEELBALL_TYPE);
		setTmpDefInfo(GC.tt_ball35, 18, 18, "ball35.png", GC.STEELBALL_TYPE);
		setTmpDefInfo(GC.tt_ball39, 19, 19, "ball39.png", GC.STEELBALL_TYPE);
		setTmpDefInfo(GC.tt_ball46, 23, 23, "ball46.png", GC.STEELBALL_TYPE);
		setTmpDefInfo(GC.tt_ball59, 29, 29, "ball59.png", GC.STEELBALL_TYPE);
		
		// Both bomb types share one image and material; MyListener tells them apart only by
		// nTmpType.
		setTmpDefInfo(GC.tt_timebomb, 11, 11, "bomb1.png", GC.WOODBALL_TYPE);
		setTmpDefInfo(GC.tt_timebomb_nstatic, 11, 11, "bomb1.png", GC.WOODBALL_TYPE);
		
		setTmpDefInfo(GC.tt_rudder29, 14, 14, "rudder29.png", GC.WOODBALL_TYPE);
		setTmpDefInfo(GC.tt_rudder32, 16, 16, "rudder32.png", GC.WOODBALL_TYPE);
		setTmpDefInfo(GC.tt_rudder34, 17, 17, "rudder34.png", GC.WOODBALL_TYPE);
		setTmpDefInfo(GC.tt_rudder36, 18, 18, "rudder36.png", GC.WOODBALL_TYPE);
		setTmpDefInfo(GC.tt_rudder43, 21, 21, "rudder43.png", GC.WOODBALL_TYPE);
		setTmpDefInfo(GC.tt_rudder49, 24, 24, "rudder49.png", GC.WOODBALL_TYPE);
		
		setTmpDefInfo(GC.tt_wheel24, 12, 12, "wheel24.png", GC.WOODBALL_TYPE);
		setTmpDefInfo(GC.tt_wheel26, 13, 13, "wheel26.png", GC.WOODBALL_TYPE);
		setTmpDefInfo(GC.tt_wheel33, 16, 16, "wheel33.png", GC.WOODBALL_TYPE);
		setTmpDefInfo(GC.tt_wheel46, 23, 23, "wheel46.png", GC.WOODBALL_TYPE);		
		// These two wheels use WHEEL_TYPE, while the smaller ones above use WOODBALL_TYPE.
		setTmpDefInfo(GC.tt_wheel38, 16, 16, "wheel38.png", GC.WHEEL_TYPE);		
		setTmpDefInfo(GC.tt_wheel61, 27, 27, "wheel61.png", GC.WHEEL_TYPE);		
		
		// MyListener activates TNT and arrows by these two tt_ types, not by image or size.
		setTmpDefInfo(GC.tt_tntbomb130, 33, 39, "tnt130.png", GC.WOOD_TYPE);
		setTmpDefInfo(GC.tt_tntbomb160, 39, 48, "tnt160.png", GC.WOOD_TYPE);
		setTmpDefInfo(GC.tt_arrow, 40, 23, "arrow.png", GC.WOOD_TYPE);
		
		setTmpDefInfo(GC.tt_box, 26, 27, "box.png", GC.WOOD_TYPE);		
		
		setTmpDefInfo(GC.tt_rod59, 59, 11, "rod59.png", GC.WOOD_TYPE);
		setTmpDefInfo(GC.tt_rod86, 86, 6, "rod86.png", GC.WOOD_TYPE);
		setTmpDefInfo(GC.tt_rod117, 117, 9, "rod117.png", GC.WOOD_TYPE);
		setTmpDefInfo(GC.tt_rod179, 178, 11, "rod179.png", GC.WOOD_TYPE);
		setTmpDefInfo(GC.tt_cart49, 49, 47, "cart49.png", GC.WOOD_TYPE);
		setTmpDefInfo(GC.tt_cart66, 66, 47, "cart66.png", GC.WOOD_TYPE);
		// tt_cart66 is added twice with the same size but different images, cart66.png and
		// cart66l.png.
		setTmpDefInfo(GC.tt_cart66, 66, 47, "cart66l.png", GC.WOOD_TYPE);
		setTmpDefInfo(GC.tt_cart76, 76, 29, "cart76.png", GC.WHEEL_TYPE);
				
		// tt_rod122 is added twice: 118 by 5 with rod118.png and 121 by 7 with rod122.png.
		setTmpDefInfo(GC.tt_rod122, 118, 5, "rod118.png", GC.WOOD_TYPE);
		setTmpDefInfo(GC.tt_rod122, 121, 7, "rod122.png", GC.WOOD_TYPE);
		setTmpDefInfo(GC.tt_rod135, 135, 26, "rod135.png", GC.WOOD_TYPE);
		setTmpDefInfo(GC.tt_rod141, 140, 11, "rod141.png", GC.WOOD_TYPE);
		setTmpDefInfo(GC.tt_rod167, 167, 10, "rod167.png", GC.WOOD_TYPE);
		setTmpDefInfo(GC.tt_rodF124, 123, 43, "rodF124.png", GC.WOOD_TYPE);
		setTmpDefInfo(GC.tt_rodT75, 72, 34, "rodT75.png", GC.WOOD_TYPE);
		setTmpDefInfo(GC.tt_rodT162, 161, 54, "rodT162.png", GC.WOOD_TYPE);
		setTmpDefInfo(GC.tt_rod165, 165, 9, "rod165.png", GC.WOOD_TYPE);
		setTmpDefInfo(GC.tt_rod182, 182, 8, "rod182.png", GC.WOOD_TYPE);
		
		setTmpDefInfo(GC.tt_turbin4, 87, 87, "turbine4.png", GC.WOOD_TYPE);
		// This turbine is the only large piece set to steel.
		setTmpDefInfo(GC.tt_turbin6, 85, 66, "turbine6.png", GC.STEEL_TYPE);
	}
	
	public void setTmpDefInfo(int ntempType, int width_1_4, int height_1_4, String fileName, int physicsType)
	{
		// A new TemplateDefInfo wraps the five values and is appended; duplicate types are not
		// checked.
		TemplateDefInfo tmpDef = new TemplateDefInfo();
		tmpDef.setTmpDefInfo(ntempType, width_1_4, height_1_4, fileName, physicsType);
		
		m_TmpDefsInfoArray.add(tmpDef);
	}
	
	public static void createTmpDefMgr()
	{
		// The manager is created only when the global is null, so repeated calls reuse the first
		// catalogue.
		if(GB.g_templateDefMgr==null)
			GB.g_templateDefMgr = new TemplateDefMgr();
	}

	void releaseTmpDefMgr()
	{

	}
}
