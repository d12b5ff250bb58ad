/*
 * Tests that drive GameScene through GameTestBase: each starts a level, taps or waits on the main
 * Looper, then checks the Box2D world, finding bodies through the tag in their SpriteInfo user
 * data. Many tests add bodies and ropes to level 1 with setSpriteInfo and addRopeConnect before
 * waiting, so that the contact rules run on a known setup. Rope counts are checked twice, in
 * m_ropeArray and in the world's RopeJoints, so a cut must remove both the drawn rope and its
 * joint.
 */
package org.BradeRia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Joint;
import com.badlogic.gdx.physics.box2d.joints.RopeJoint;

import java.util.Iterator;

import org.evnefen.R;
import org.cocos2d.layers.CCScene;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.types.CGPoint;
import org.junit.Test;

/** A level is built and runs, ropes are cut, ice breaks, and contacts follow their rules. */
public class GameSceneTest extends GameTestBase {

	/**
	 * Only RopeJoint instances are counted; joints of other kinds in the world are skipped.
	 */
	static int ropeJoints(GameScene game) {
		int n = 0;
		for (Iterator<Joint> it = game.world.getJoints(); it.hasNext();)
			if (it.next() instanceof RopeJoint)
				n++;
		return n;
	}

	/** The middle chain sprite of a drawn rope, where a player taps to cut it. */
	static CGPoint ropeMiddle(GameScene game, int rope) {
		// Index size() / 2 takes the middle sprite: 5 chain sprites give index 2, and 4 give index
		// 2 as well.
		VRope r = game.m_ropeArray.get(rope);
		return r.ropeSprites.get(r.ropeSprites.size() / 2).getPosition();
	}

	/**
	 * bodyByTag gives null once a body is gone, so this is only called for tags still in the
	 * world.
	 */
	static SpriteInfo info(GameScene game, int tag) {
		return (SpriteInfo) bodyByTag(game, tag).getUserData();
	}

	@Test
	public void levelOneIsBuiltAndItsSpritesFollowTheirBodies() {
		GameScene game = playLevel(1);

		for (int tag : new int[] { 1, 2, 3, 4, 5, 17, 18, 93, 105, 106, 107, 108 })
			assertNotNull(bodyByTag(game, tag));
		assertEquals(2, game.m_ropeArray.size());
		assertEquals(2, ropeJoints(game));
		// In level 1, tag 93 is the body held as box 1.
		assertSame(bodyByTag(game, 93), game.m_b2Box1);

		// After a second of frames, each sprite must sit at its body's position times PTM_RATIO,
		// within 0.01 px. Every body in the world must carry a SpriteInfo here.
		idle(1000);

		for (Iterator<Body> it = game.world.getBodies(); it.hasNext();) {
			Body b = it.next();
			SpriteInfo s = (SpriteInfo) b.getUserData();
			assertEquals(b.getPosition().x * GB.PTM_RATIO, s.sprite.getPosition().x, 0.01f);
			assertEquals(b.getPosition().y * GB.PTM_RATIO, s.sprite.getPosition().y, 0.01f);
		}
		// The label reads "SCORE  " and then the number, so the prefix is stripped before parsing;
		// 990 is expected, give or take 2.
		int score = Integer.parseInt(game.lblScore.getString().replace("SCORE  ", ""));
		assertEquals(990, score, 2);
	}

	@Test
	public void everyLevelIsBuiltAndSteps() {
		launch();
		// Each level is started the way Retry and Next start it, then has 3 seconds of frames.
		for (int level = 1; level <= GB.LEVEL_COUNT; level++) {
			GB.g_nTodoGameLevel = level;
			CCScene scene = CCScene.node();
			scene.addChild(new GameScene(), -1);
			CCDirector.sharedDirector().replaceScene(scene);
			idle(3000);

			GameScene game = (GameScene) layer();
			assertEquals("LEVEL  " + level, game.lblLevel.getString());
			assertNotNull(game.m_b2Box1);
			// Box 2 must exist exactly when GB.g_nBoxNum is 2.
			assertEquals(GB.g_nBoxNum == 2, game.m_b2Box2 != null);
			assertEquals(game.m_ropeArray.size(), ropeJoints(game));
			// Untouched, no box reaches the water.
			assertFalse(GB.g_bBox1Drop || GB.g_bBox2Drop);
		}
	}

	@Test
	public void aTapAndADragCutTheRopesAndTheBoxFalls() {
		GameScene game = playLevel(1);
		CGPoint p = ropeMiddle(game, 0);
		// One tap on the middle chain sprite cuts rope 0, leaving one rope and one joint.
		tap(p.x, p.y);

		assertEquals(1, game.m_ropeArray.size());
		assertEquals(1, ropeJoints(game));
		assertTrue(effectPlayed(R.raw.cutrope));

		// With one rope left, index 0 is now the other rope.
		CGPoint q = ropeMiddle(game, 0);
		// A drag from 30 px left to 30 px right of the middle, with 12 moves 5 px apart, crosses
		// the rope and cuts it.
		touch(android.view.MotionEvent.ACTION_DOWN, q.x - 30, q.y);
		for (float x = q.x - 25; x <= q.x + 30; x += 5)
			touch(android.view.MotionEvent.ACTION_MOVE, x, q.y);
		touch(android.view.MotionEvent.ACTION_UP, q.x + 30, q.y);

		assertEquals(0, game.m_ropeArray.size());
		assertEquals(0, ropeJoints(game));
		// Freed of both ropes, the box must drop more than 0.5 m (0.5 × PTM_RATIO px) within 300
		// ms, and its sprite must still follow it.
		float y = game.m_b2Box1.getPosition().y;
		idle(300);
		assertTrue(game.m_b2Box1.getPosition().y < y - 0.5f);
		assertEquals(game.m_b2Box1.getPosition().y * GB.PTM_RATIO, game.m_sBox1.sprite.getPosition().y, 0.01f);
	}

	@Test
	public void cuttingTheRopeOfAStaticTag113BodyMakesItFall() {
		GameScene game = playLevel(1);
		// The added rope is index 2, after level 1's two ropes.
		game.setSpriteInfo(113, 150, 150, 0, false, GC.tt_box);
		game.addRopeConnect(17, 113, 0, 12);
		idle(50);
		Body hung = bodyByTag(game, 113);
		assertEquals(BodyDef.BodyType.StaticBody, hung.getType());

		CGPoint p = ropeMiddle(game, 2);
		tap(p.x, p.y);

		// The cut turns the static body dynamic and marks its SpriteInfo, so it falls.
		assertEquals(BodyDef.BodyType.DynamicBody, hung.getType());
		assertTrue(info(game, 113).bDynamic);
		float y = hung.getPosition().y;
		idle(300);
		assertTrue(hung.getPosition().y < y - 0.5f);
	}

	@Test
	public void aRopeShorterThanTwoSegmentsIsDrawnAndCut() {
		GameScene game = playLevel(1);
		// Anchor and box are only 15 px apart, giving the rope fewer than two segments.
		game.setSpriteInfo(19, 100, 100, 0, false, GC.tt_anchor);
		game.setSpriteInfo(96, 100, 115, 0, true, GC.tt_box);
		game.addRopeConnect(19, 96, 0, 0);
		idle(300);

		CGPoint p = ropeMiddle(game, 2);
		// A NaN middle point here would mean the short rope got no usable sprite position.
		assertFalse(Float.isNaN(p.x) || Float.isNaN(p.y));
		tap(p.x, p.y);
		// From three ropes the tap leaves two, so the short rope was cut.
		assertEquals(2, game.m_ropeArray.size());
	}

	@Test
	public void tappingAnIceBlockBreaksItAndTappingBesideItDoesNot() {
		GameScene game = playLevel(3);
		Body ice = bodyByTag(game, 73);
		SpriteInfo s = info(game, 73);

		// The bounding box includes the sprite's scale; a tap 3 px outside its right edge must
		// miss, and a tap 3 px inside must break the ice.
		float halfWidth = s.sprite.getBoundingBox().size.width / 2;
		tap(s.x + halfWidth + 3, s.y);
		assertSame(ice, bodyByTag(game, 73));

		tap(s.x + halfWidth - 3, s.y);
		// Breaking destroys the body and detaches its sprite.
		assertNull(bodyByTag(game, 73));
		assertNull(s.sprite.getParent());
		assertTrue(effectPlayed(R.raw.icebreak));
	}

	@Test
	public void aTouchedTimeBombCountsDownThenItsBlastCutsItsRopePushesAndSetsOffBombs() {
		GameScene game = playLevel(1);
		game.setSpriteInfo(19, 100, 100, 0, false, GC.tt_anchor);
		game.setSpriteInfo(57, 100, 180, 0, true, GC.tt_timebomb);
		game.addRopeConnect(19, 57, 0, 0);
		game.setSpriteInfo(6, 160, 230, 0, false, GC.tt_snowpan);
		game.setSpriteInfo(96, 160, 205, 0, true, GC.tt_box);
		game.setSpriteInfo(26, 100, 130, 0, true, GC.tt_ball35); // falls on the bomb
		game.setSpriteInfo(61, 40, 180, 0, false, GC.tt_tntbomb130); // within the blast
		TimeBombSprite bomb = (TimeBombSprite) info(game, 57).sprite;
		TNTBombSprite tnt = (TNTBombSprite) info(game, 61).sprite;
		Body box = bodyByTag(game, 96);
		float x = box.getPosition().x;

		// At 500 ms the ball has touched the bomb and its countdown has begun; TimeBombSprite
		// needs 60 ticks before m_bExplode.
		idle(500);
		assertTrue(bomb.m_bTouched);
		assertFalse(bomb.m_bExplode);
		assertFalse(tnt.m_bExplode);
		assertTrue(effectPlayed(R.raw.tb_time));

		// After 5 more seconds, the blast has played out: the rope to bomb 57 is cut (three ropes
		// back to two), its body is destroyed and its inner sprite detached. Box 96, 60 px to its
		// right, is pushed more than 1 m, and TNT 61, 60 px to its left, is set off.
		idle(5000);
		assertTrue(bomb.m_bExplode_done);
		assertTrue(effectPlayed(R.raw.timebomb));
		assertEquals(2, game.m_ropeArray.size());
		assertNull(bodyByTag(game, 57));
		assertNull(bomb.m_spBomb.getParent());
		assertTrue(box.getPosition().x > x + 1);
		assertTrue(tnt.m_bExplode);
	}

	@Test
	public void aBombHungByTwoRopesCutsBothWhenItExplodes() {
		// Calling setActive starts the countdown without any contact.
		GameScene game = playLevel(6);
		((TimeBombSprite) info(game, 57).sprite).setActive();
		idle(5000);

		assertNull(bodyByTag(game, 57));
		// Only the ropes holding bomb 57 go; one rope remains, with its joint.
		assertEquals(1, game.m_ropeArray.size());
		assertEquals(1, ropeJoints(game));
	}

	@Test
	public void theTouchedBodyStartsNoTimeBombInEitherFixtureOrder() {
		GameScene game = playLevel(1);
		GB.g_gsTouchTag = 26; // as levels such as 12 record the body that drops on a bomb
		// Bomb 57 is made before its ball and is fixture A of their contact; bomb 58, made after, is B.
		game.setSpriteInfo(57, 100, 200, 0, false, GC.tt_timebomb);
		// Two bodies get tag 26, one under each bomb, so both get the same recorded touch tag.
		game.setSpriteInfo(26, 100, 140, 0, true, GC.tt_ball35);
		game.setSpriteInfo(26, 300, 140, 0, true, GC.tt_ball35);
		game.setSpriteInfo(58, 300, 200, 0, false, GC.tt_timebomb);
		idle(1000);

		// Neither bomb counts down, and the countdown sound never plays.
		assertFalse(((TimeBombSprite) info(game, 57).sprite).m_bTouched);
		assertFalse(((TimeBombSprite) info(game, 58).sprite).m_bTouched);
		assertFalse(effectPlayed(R.raw.tb_time));
	}

	@Test
	public void tntGoesOffOnContact() {
		GameScene game = playLevel(1);
		// A dynamic ball placed under static TNT 60 must set it off on contact; 1.5 s covers the
		// explosion frames.
		game.setSpriteInfo(60, 100, 250, 0, false, GC.tt_tntbomb130);
		game.setSpriteInfo(26, 100, 190, 0, true, GC.tt_ball35);
		TNTBombSprite tnt = (TNTBombSprite) info(game, 60).sprite;

		idle(1500);

		assertTrue(tnt.m_bExplode_done);
		assertTrue(effectPlayed(R.raw.tnt));
		assertNull(bodyByTag(game, 60));
	}

	@Test
	public void theRecordedBombAndTouchPairDoesNotSetOffTheBomb() {
		// Level 9 records TNT 60 and the rudder 33 that drops on it.
		GameScene game = playLevel(9);
		// 1.5 s is long enough for the rudder to reach the TNT, yet the bomb must stay unexploded.
		idle(1500);

		assertFalse(((TNTBombSprite) info(game, 60).sprite).m_bExplode);
	}

	@Test
	public void aStaticBodyDoesNotStartTheCountdownOfAType24Bomb() {
		GameScene game = playLevel(1);
		// The time bomb rests on a static pan; that contact alone must not start its countdown.
		game.setSpriteInfo(6, 100, 300, 0, false, GC.tt_snowpan);
		game.setSpriteInfo(57, 100, 280, 0, true, GC.tt_timebomb_nstatic);
		idle(1000);
		assertFalse(((TimeBombSprite) info(game, 57).sprite).m_bTouched);

		// A dynamic ball landing on the same bomb does start the countdown.
		game.setSpriteInfo(26, 100, 200, 0, true, GC.tt_ball35);
		idle(1000);
		assertTrue(((TimeBombSprite) info(game, 57).sprite).m_bTouched);
	}

	@Test
	public void anArrowPushesTheBodyThatHitItWithTheLevelsForce() {
		GameScene game = playLevel(1);
		game.setSpriteInfo(68, 100, 250, 0, false, GC.tt_arrow);
		// Entry 0 of the level's arrow forces is set to 300 on x and 0 on y.
		game.m_vArrowForce[0].set(300, 0);
		game.setSpriteInfo(26, 100, 200, 0, true, GC.tt_ball35);
		Body ball = bodyByTag(game, 26);
		float x = ball.getPosition().x;

		idle(1500);

		assertTrue(effectPlayed(R.raw.arrow));
		// The push must carry the ball more than 1 m to the right.
		assertTrue(ball.getPosition().x > x + 1);
	}

	@Test
	public void aHardImpactPlaysTheHitSound() {
		GameScene game = playLevel(1);
		// The ball starts far from the pan: within 300 ms there is no hit sound, and within the
		// next 1.5 s it has struck hard enough to play one.
		game.setSpriteInfo(7, 100, 300, 0, false, GC.tt_snowpan);
		game.setSpriteInfo(27, 100, 40, 0, true, GC.tt_ball59);
		idle(300);
		assertFalse(effectPlayed(R.raw.hit));

		idle(1500);
		assertTrue(effectPlayed(R.raw.hit));
	}
}
