package org.BradeRia;

/**
 * Sprite for one TNT bomb, in the size of its template's image. It has no countdown: setActive()
 * sets it to explode at once.
 */
public class TNTBombSprite extends TimeBombSprite {

	public TNTBombSprite(String fileName) {
		super(fileName);
	}

	public void setActive() {
		// Skips the countdown; m_bTouched is left as it is.
		m_bExplode = true;
	}
}
