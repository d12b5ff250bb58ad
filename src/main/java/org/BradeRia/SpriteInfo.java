package org.BradeRia;

import org.cocos2d.nodes.CCSprite;

/**
 * One level object: its tag, template type, screen position and rotation, and the sprite that
 * shows it. A body's user data is its SpriteInfo.
 */
public class SpriteInfo 
{
	public int		nTagName;
	public int		nTmpType;
	public float	x;
	public float	y;
	public float	rRotate;
	public boolean	bDynamic;
	public boolean	bCircle;
	public float	rWidth;
	public float	rHeight;
	public CCSprite	sprite;

	public void setSpriteInfo(int tag, float x, float y, float rotate, boolean dynamic, int tmptype)
	{
		this.nTagName = tag;
		this.nTmpType = tmptype;
		this.x = x;
		this.y = y;
		this.rRotate = rotate;
		this.bDynamic = dynamic;

		// Round templates: the 3x3 blank, balls, bombs, rudders and wheels.
		bCircle = tmptype == GC.tt_blank || (tmptype >= GC.tt_ball19 && tmptype <= GC.tt_wheel61);

		// The table is indexed by template type, so a type outside it throws.
		TemplateDefInfo tmpInfo = GB.g_templateDefMgr.m_TmpDefsInfoArray.elementAt(tmptype);
		// Size on screen; a round template's fWidth is its radius.
		rWidth = bCircle ? tmpInfo.fWidth * 2 : tmpInfo.fWidth;
		rHeight = bCircle ? tmpInfo.fHeight * 2 : tmpInfo.fHeight;

		// Both bomb kinds are TimeBombSprites, so code can cast any bomb's sprite to that class.
		if (tmptype == GC.tt_timebomb || tmptype == GC.tt_timebomb_nstatic)
			sprite = new TimeBombSprite(tmpInfo.fileName);
		else if (tmptype == GC.tt_tntbomb130 || tmptype == GC.tt_tntbomb160)
			sprite = new TNTBombSprite(tmpInfo.fileName);
		else if (tmptype == GC.tt_arrow)
			sprite = new ArrowSprite();
		else
			sprite = CCSprite.sprite(tmpInfo.fileName);
	}
}
