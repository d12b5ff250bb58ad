/*
 * Reacts to Box2D contacts between bodies whose user data is a SpriteInfo. beginContact arms time
 * bombs, TNT and arrows, records the tag an arrow hit, and marks boxes that reach the bottom
 * sensor. postSolve plays a hit sound for hard impacts. Each rule is written twice, once with the
 * object of interest on fixture A and once on fixture B. Results leave only through GB globals,
 * the sprites' setActive calls and SoundEngine effects.
 */
package org.BradeRia;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.Manifold;

import org.evnefen.R;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.sound.SoundEngine;

public class MyListener implements ContactListener
{
	public void beginContact(Contact contact) 
	{
		Fixture fixtureA = contact.getFixtureA();
		Fixture fixtureB = contact.getFixtureB();
	
		Body body1 = fixtureA.getBody();
		Body body2 = fixtureB.getBody();
		
		// Bodies without user data never trigger anything. Any body that has user data must hold a
		// SpriteInfo, and its sprite must be of the class its nTmpType implies, or the casts below
		// throw ClassCastException.
		if(body1.getUserData()==null || body2.getUserData()==null)
			return;
		
		SpriteInfo spriteData1 = (SpriteInfo) body1.getUserData();
		SpriteInfo spriteData2 = (SpriteInfo) body2.getUserData();
		
		// time bomb (type 23), not triggered by the walls (types 0 and 1)
		if(spriteData1.nTmpType==GC.tt_timebomb &&
		   spriteData2.nTmpType!=GC.tt_blankHorizontal &&
		   spriteData2.nTmpType!=GC.tt_blankVertical &&
		   !((TimeBombSprite)spriteData1.sprite).m_bTouched &&
		   spriteData2.nTagName!=GB.g_gsTouchTag)
		{
			// activate unless this contact is the recorded bomb/touch pair
			if(GB.g_gsBombTag==114 || GB.g_gsTouchTag==114 ||
			   spriteData1.nTagName!=GB.g_gsBombTag || spriteData2.nTagName!=GB.g_gsTouchTag)
			{
				((TimeBombSprite)spriteData1.sprite).setActive();
				SoundEngine.sharedEngine().playEffect(CCDirector.sharedDirector().getActivity().getApplicationContext(), 
						R.raw.tb_time);
			}
		}
		else if(spriteData2.nTmpType==GC.tt_timebomb &&
		   spriteData1.nTmpType!=GC.tt_blankHorizontal && 
		   spriteData1.nTmpType!=GC.tt_blankVertical &&
		   !((TimeBombSprite)spriteData2.sprite).m_bTouched &&
		   spriteData1.nTagName!=GB.g_gsTouchTag)
		{
			// Mirror of the branch above with the bomb on fixture B. Because this is an else, it
			// is not tested when the outer condition of the fixture A branch already held.
			if(GB.g_gsBombTag==114 || GB.g_gsTouchTag==114 ||
			   spriteData2.nTagName!=GB.g_gsBombTag || spriteData1.nTagName!=GB.g_gsTouchTag)
			{
				((TimeBombSprite)spriteData2.sprite).setActive();
				SoundEngine.sharedEngine().playEffect(CCDirector.sharedDirector().getActivity().getApplicationContext(), 
						R.raw.tb_time);
			}
		}
		
		// time bomb (type 24), only triggered by dynamic bodies
		if(spriteData1.nTmpType==GC.tt_timebomb_nstatic &&
		   spriteData2.nTmpType!=GC.tt_blankHorizontal &&
		   spriteData2.nTmpType!=GC.tt_blankVertical &&
		   spriteData2.bDynamic &&
		   !((TimeBombSprite)spriteData1.sprite).m_bTouched &&
		   spriteData2.nTagName!=GB.g_gsTouchTag)
		{
			if(GB.g_gsBombTag==114 || GB.g_gsTouchTag==114 ||
			   spriteData1.nTagName!=GB.g_gsBombTag || spriteData2.nTagName!=GB.g_gsTouchTag)
			{
				((TimeBombSprite)spriteData1.sprite).setActive();
				SoundEngine.sharedEngine().playEffect(CCDirector.sharedDirector().getActivity().getApplicationContext(), 
						R.raw.tb_time);
			}
		}
		else if(spriteData2.nTmpType==GC.tt_timebomb_nstatic &&
		   spriteData1.nTmpType!=GC.tt_blankHorizontal &&
		   spriteData1.nTmpType!=GC.tt_blankVertical &&
		   spriteData1.bDynamic &&
		   !((TimeBombSprite)spriteData2.sprite).m_bTouched &&
		   spriteData1.nTagName!=GB.g_gsTouchTag)
		{
			if(GB.g_gsBombTag==114 || GB.g_gsTouchTag==114 ||
			   spriteData2.nTagName!=GB.g_gsBombTag || spriteData1.nTagName!=GB.g_gsTouchTag)
			{
				((TimeBombSprite)spriteData2.sprite).setActive();
				SoundEngine.sharedEngine().playEffect(CCDirector.sharedDirector().getActivity().getApplicationContext(), 
						R.raw.tb_time);
			}
		}
		
		// tnt (types 37 and 38)
		if((spriteData1.nTmpType==GC.tt_tntbomb130 || spriteData1.nTmpType==GC.tt_tntbomb160) && spriteData2.nTagName != GB.g_gsTouchTag)
		{
			// Activates unless both bodies are static. A dynamic TNT reacts to any partner, walls
			// included, but a static TNT needs a dynamic partner. For example, static TNT (false)
			// hit by a falling ball (true) passes, while static TNT against a static pan does not.
			if(((spriteData1.bDynamic != spriteData2.bDynamic) || spriteData1.bDynamic) &&
			   (GB.g_gsBombTag==114 || GB.g_gsTouchTag==114 ||
			    spriteData1.nTagName!=GB.g_gsBombTag || spriteData2.nTagName!=GB.g_gsTouchTag))
			{
				((TNTBombSprite)spriteData1.sprite).setActive();
				SoundEngine.sharedEngine().playEffect(CCDirector.sharedDirector().getActivity().getApplicationContext(), R.raw.tnt);
			}
		}
		else if((spriteData2.nTmpType==GC.tt_tntbomb130 || spriteData2.nTmpType==GC.tt_tntbomb160) && spriteData1.nTagName!=GB.g_gsTouchTag)
		{
			// Same rule with the TNT on fixture B; (d1 != d2) || d2 again comes down to "either
			// body is dynamic".
			if(((spriteData1.bDynamic != spriteData2.bDynamic) || spriteData2.bDynamic) &&
			   (GB.g_gsBombTag==114 || GB.g_gsTouchTag==114 ||
			    spriteData2.nTagName!=GB.g_gsBombTag || spriteData1.nTagName!=GB.g_gsTouchTag))
			{
				((TNTBombSprite)spriteData2.sprite).setActive();
				SoundEngine.sharedEngine().playEffect(CCDirector.sharedDirector().getActivity().getApplicationContext(), R.raw.tnt);
			}
		}
		
		// arrow (type 39) remembers what it hit
		if(spriteData1.nTmpType==GC.tt_arrow)
		{((ArrowSprite)spriteData1.sprite).setActive();
		// Whatever the arrow touches, a wall included, overwrites g_gsArrowedTag. When both bodies
		// are arrows, only fixture A's arrow is activated and fixture B's tag is recorded.
		GB.g_gsArrowedTag = spriteData2.nTagName;
			SoundEngine.sharedEngine().playEffect(CCDirector.sharedDirector().getActivity().getApplicationContext(), R.raw.arrow);
		}
		else if(spriteData2.nTmpType==GC.tt_arrow)
		{((ArrowSprite)spriteData2.sprite).setActive();
		GB.g_gsArrowedTag = spriteData1.nTagName;
			SoundEngine.sharedEngine().playEffect(CCDirector.sharedDirector().getActivity().getApplicationContext(), R.raw.arrow);
		}
		
		// sensor (tag 106) reached by box 1 (tag 93) or box 2 (tag 94)
		if(spriteData1.nTagName == GC.BOTTOM)
		{
			// Each box counts once: after its Drop flag is set, later contacts of that box with
			// the sensor change no flags.
			if(spriteData2.nTagName == GC.BOX1 && !GB.g_bBox1Drop){
				// Nothing is created inside the callback; the request is stored in
				// g_bCreateViking, and only while g_bVikingRunning is false.
				if(!GB.g_bVikingRunning)
					GB.g_bCreateViking = true;
				GB.g_bBox1Drop = true;
			}else if(GB.g_nBoxNum > 1 && spriteData2.nTagName == GC.BOX2 && !GB.g_bBox2Drop){
				if(!GB.g_bVikingRunning)
					GB.g_bCreateViking = true;
				GB.g_bBox2Drop = true;
			}
			// The splash plays on every contact with the sensor, whatever the other body is and
			// even after the Drop flags are set. water0 plays when the sensor is fixture A, water1
			// when it is fixture B.
			SoundEngine.sharedEngine().playEffect(CCDirector.sharedDirector().getActivity().getApplicationContext(), R.raw.water0);
		}else if(spriteData2.nTagName == GC.BOTTOM){
			if(spriteData1.nTagName == GC.BOX1 && !GB.g_bBox1Drop){
				if(!GB.g_bVikingRunning)
					GB.g_bCreateViking = true;
				GB.g_bBox1Drop = true;
			}else if(GB.g_nBoxNum > 1 && spriteData1.nTagName == GC.BOX2 && !GB.g_bBox2Drop){
				if(!GB.g_bVikingRunning)
					GB.g_bCreateViking = true;
				GB.g_bBox2Drop = true;
			}
			SoundEngine.sharedEngine().playEffect(CCDirector.sharedDirector().getActivity().getApplicationContext(), R.raw.water1);
		}
	}		

	/**
	 * Nothing happens on separation; bombs and arrows react only when a contact begins.
	 */
	public void endContact(Contact contact) 
	{
		return;
	}

	public void preSolve(Contact contact, Manifold oldManifold) 
	{
		return;
	}

	public void postSolve(Contact contact, ContactImpulse impulse) 
	{
		// Starting at zero means negative impulses never raise the maximum, and a manifold with no
		// points leaves it at zero, so no sound plays.
		float maxImpulse = 0.0f;
		// Only the first count entries of getNormalImpulses apply to this contact, so the loop is
		// bounded by the world manifold's point count.
		int count = contact.getWorldManifold().getNumberOfContactPoints();
		for (int i = 0; i < count; ++i) 
		{
			maxImpulse = Math.max(maxImpulse, impulse.getNormalImpulses()[i]);
		}
		
		// The threshold scales with g_fForceY. With g_fForceY 2, the strongest point must exceed
		// 14, so an impulse of exactly 14 stays silent.
		if(maxImpulse <= GB.g_fForceY * 7)
		{
			return;
		}
		
		// User data is read only after the impulse test, so soft touches skip the lookups.
		Fixture fixtureA = contact.getFixtureA();
		Fixture fixtureB = contact.getFixtureB();
	
		Body body1 = fixtureA.getBody();
		Body body2 = fixtureB.getBody();
		
		if(body1.getUserData()==null || body2.getUserData()==null)
			return;
		
		SpriteInfo spriteData1 = (SpriteInfo) body1.getUserData();
		SpriteInfo spriteData2 = (SpriteInfo) body2.getUserData();
	
		// hard impact sound, except for tnt, arrows and walls
		if(spriteData1.nTmpType!=GC.tt_tntbomb130 &&
		   spriteData1.nTmpType!=GC.tt_tntbomb160 &&
		   spriteData1.nTmpType!=GC.tt_arrow &&
		   spriteData1.nTmpType!=GC.tt_blankHorizontal &&
		   spriteData1.nTmpType!=GC.tt_blankVertical &&
		   
		   spriteData2.nTmpType!=GC.tt_tntbomb130 &&
		   spriteData2.nTmpType!=GC.tt_tntbomb160 &&
		   spriteData2.nTmpType!=GC.tt_arrow &&
		   spriteData2.nTmpType!=GC.tt_blankHorizontal &&
		   spriteData2.nTmpType!=GC.tt_blankVertical)
		{
			// One excluded body on either side is enough to silence the hit, so a ball striking
			// TNT or a wall plays nothing here.
			SoundEngine.sharedEngine().playEffect(CCDirector.sharedDirector().getActivity().getApplicationContext(), R.raw.hit);
		}
		
		return;
	}
	
}
