package org.BradeRia;

/**
 * One sprite template: its type, image, physical type and size on this screen.
 */
public class TemplateDefInfo 
{
	public int		nTmpType;
	public float	fWidth;
	public float	fHeight;
	public String	fileName;
	public int		nPhysicsType;

	/**
	 * The sizes come in the 480x320 screen space, a round template's width being its radius.
	 * fWidth and fHeight are those sizes in screen pixels, scaled as the sprites are.
	 */
	public void setTmpDefInfo(int ntempType, int width_1_4, int height_1_4, String fileName, int physicsType)
	{
		this.nTmpType = ntempType;
		// A width of 20 on an 800-wide screen becomes 20 × 800/480 ≈ 33.3 px. The scales must
		// already be set.
		this.fWidth = width_1_4 * GB.g_fScaleX;
		this.fHeight = height_1_4 * GB.g_fScaleY;
		this.fileName = fileName;
		this.nPhysicsType = physicsType;
	}
}
