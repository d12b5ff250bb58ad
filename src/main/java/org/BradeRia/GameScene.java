/*
 * Runs one level of a physics puzzle as a cocos2d layer backed by a Box2D world. The constructor
 * builds the HUD, the menus and the ship sprite and creates the world. It then calls initGame,
 * whose loadLevel places bodies by numeric tag through setSpriteInfo and addNormalSprite and joins
 * them with rope and revolute joints found by tag lookup. Once scheduled, update steps the world,
 * copies body poses onto sprites, detonates time bombs, TNT and arrows, and starts the ship, whose
 * chain of 0.1-second callbacks picks up boxes; touches cut ropes or shatter ice panels. When the
 * picked-box count reaches GB.g_nBoxNum the completion panel appears and scores are saved, with
 * much of the shared state kept in static GB fields that loadLevel resets and the frame logic
 * polls.
 */
package org.BradeRia;

import android.content.Intent;
import android.net.Uri;
import android.view.MotionEvent;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.Joint;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.physics.box2d.joints.RevoluteJointDef;
import com.badlogic.gdx.physics.box2d.joints.RopeJoint;
import com.badlogic.gdx.physics.box2d.joints.RopeJointDef;

import java.util.Iterator;
import java.util.Vector;

import javax.microedition.khronos.opengles.GL10;

import org.evnefen.R;
import org.cocos2d.actions.base.CCRepeatForever;
import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.actions.interval.CCAnimate;
import org.cocos2d.actions.interval.CCMoveTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.config.ccMacros;
import org.cocos2d.layers.CCLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.menus.CCMenuItemSprite;
import org.cocos2d.menus.CCMenuItemToggle;
import org.cocos2d.nodes.CCAnimation;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.nodes.CCSpriteSheet;
import org.cocos2d.nodes.CCTextureCache;
import org.cocos2d.sound.SoundEngine;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;
import org.cocos2d.types.ccColor3B;

public class GameScene extends CCLayer {

	World world = null;
	/**
	 * Every explosion, arrow and spin force in update is multiplied by these, so they set the
	 * overall push strength at 1.5 times the base GB factors. For example, a time bomb pushing a
	 * body straight to the right applies 200 * FORCEX along x.
	 */
	final float FORCEX = GB.g_fForceX * 1.5f;
	final float FORCEY = GB.g_fForceY * 1.5f;
	/**
	 * Base magnitudes for a time-bomb blast and a TNT blast; update applies one of them along the
	 * dominant axis of the bomb-to-body offset before the FORCEX/FORCEY scaling.
	 */
	final float FORCE_DEF_TB = 200;
	final float FORCE_DEF_TNT = 250;
	/**
	 * Pixels the ship moves per callback tick. The ship callbacks run every 0.1 s, so the ship
	 * travels 40 * g_fScaleX pixels per second.
	 */
	final float SHIP_SPEED = 4 * GB.g_fScaleX;
	final int OBJECT_MAX_NUM = 3;
	final float SHIPINTERVAL = 10;
	/**
	 * Extra factor on the ship's scale, applied again on every ship tick; the constructor sets it
	 * to 1.
	 */
	float SHIP_SCALE = 1f;

	/**
	 * One VRope per rope joint made by addRopeConnect. Entries are removed together with their
	 * joint when a rope is cut, so the list follows the live rope joints.
	 */
	Vector<VRope> m_ropeArray = null;
	/**
	 * One sprite sheet per rope, added in step with m_ropeArray and emptied in releaseGame.
	 */
	Vector<CCSpriteSheet> m_ropeBatchArray = null;
	Vector<CCSprite> m_spriteArray = null;

	/**
	 * Countdown score: loadLevel sets it to 1000, onScore lowers it by one every 0.1 s down to 0,
	 * and dispGameDone freezes it by unscheduling onScore.
	 */
	int m_nScore = 0;
	/**
	 * m_bGameDone turns true once in dispGameDone and blocks further completion checks. While
	 * m_bGameOver is true, update returns before both the completion check and the ship logic.
	 */
	boolean m_bGameDone = false;
	boolean m_bGameOver = false;
	/**
	 * Boxes the ship has picked up this level; the level is complete when this equals
	 * GB.g_nBoxNum.
	 */
	int m_nGotBoxNum = 0;

	CCSprite m_pBGSprite;
	CCSprite m_pLevelCompleteSprite_btn;
	CCSprite m_pLevelCompleteSprite_back;
	CCSprite m_pHelpSprite;

	/**
	 * Found by tag at the end of loadLevel. The ship callbacks read the box sprite's x to detect a
	 * pickup and destroy the body once picked. In one-box levels the second pair is never touched,
	 * because every box-2 test first checks GB.g_nBoxNum > 1.
	 */
	Body m_b2Box1 = null; // box1
	SpriteInfo m_sBox1;
	Body m_b2Box2 = null; // box2
	SpriteInfo m_sBox2;

	/**
	 * Set when a box is picked, so no ship phase counts the same box twice.
	 */
	boolean m_bBox1Picked = false;
	boolean m_bBox2Picked = false;

	CCMenu m_pGameBottomMenu;
	CCMenuItemToggle m_pMusicItem;
	CCMenuItemToggle m_pSoundItem;
	CCMenuItemSprite m_pRetryItem;
	CCMenuItemSprite m_pLevelItem;
	CCMenuItemSprite m_pMoreItem;
	CCMenuItemSprite m_pHelpItem;

	CCMenu m_pLevelCompleteMenu;
	CCMenuItemSprite m_pRetryItemle;
	CCMenuItemSprite m_pLevelItemle;
	CCMenuItemSprite m_pMoreItemle;
	CCMenuItemSprite m_pHelpItemle;
	CCMenuItemSprite m_pNextItemle;

	/**
	 * Also multiplies the ship's x scale in the later phases, so -1 mirrors the sprite while it
	 * sails left.
	 */
	int m_nShipDirection = 1;  // 1 : right, -1 : left

	/**
	 * Per-level arrow pushes, one slot per arrow. loadLevel sets them next to the arrows it
	 * places, and update scales the matching slot by FORCEX/FORCEY when that arrow fires. Slots a
	 * level leaves unset stay at (0, 0).
	 */
	Vector2[] m_vArrowForce;

	CCLabel lblLevel, lblScore;
	CCLabel lblScore_e, lblTotalScore_e;

	CCAnimation aniShipFrame;

	CCSprite m_pShipSprite;
	CCAnimate aniShip;
	CCRepeatForever aniRepeat;

	/**
	 * Tick counter of the active ship callback. The pick phases hand over to the next phase once
	 * it passes 40, about 4 seconds at 0.1 s per tick.
	 */
	int m_nShipIdx = 0;
	/**
	 * Ship x in layer pixels. Each tick writes it to the sprite, so this value, not the sprite's
	 * position, is the one to change. It starts at minus half the ship width, just off the left
	 * edge.
	 */
	float m_fShipPosX = 0;

	MyListener m_pContactListener;

	/**
	 * Set when the ship leaves past the right edge. update uses it to block a second outbound run
	 * and to allow the return run to the left.
	 */
	boolean m_bShipGoneRight = false;



	public GameScene() {
		
		SHIP_SCALE = 1f;		

		// The background is stretched by the screen's x and y factors, centred, and drawn at z -1
		// behind everything.
		m_pBGSprite = CCSprite.sprite("gameback.png");
		m_pBGSprite.setScaleX(GB.g_fScaleX);
		m_pBGSprite.setScaleY(GB.g_fScaleY);
		m_pBGSprite.setPosition(GB.g_fSW / 2, GB.g_fSH / 2);
		addChild(m_pBGSprite, -1);

		// Shape definitions must be loaded before initGame, because addNormalSprite takes anchor
		// points and fixtures from this cache for cart, rod and turbine types.
		GB2ShapeCache.sharedShapeCache().addShapesWithFile("shpobj.plist");
		GB2ShapeCache.sharedShapeCache().addShapesWithFile("shprod.plist");

		m_pLevelCompleteSprite_btn = CCSprite
				.sprite("gameutil/levelend_btn.png");
		m_pLevelCompleteSprite_btn.setScaleX(GB.g_fScaleX);
		// The y scale makes the image as tall as the screen. The bounding box is still unscaled in
		// y at this point, so an image 320 px tall on a 480 px screen gets a y scale of 1.5.
		m_pLevelCompleteSprite_btn
				.setScaleY(GB.g_fSH
						/ m_pLevelCompleteSprite_btn.getBoundingBox().size.height);

		this.addChild(m_pLevelCompleteSprite_btn, 10);
	
		m_pLevelCompleteSprite_back = CCSprite
				.sprite("gameutil/levelend.png");
		// A single uniform scale fitted to the screen height keeps this image's aspect ratio; a
		// 320 px tall image on a 640 px screen gets scale 2 on both axes.
		m_pLevelCompleteSprite_back.setScale(GB.g_fSH
				/ m_pLevelCompleteSprite_back.getBoundingBox().size.height);

		this.addChild(m_pLevelCompleteSprite_back, 10);
		m_pLevelCompleteSprite_back.setPosition(GB.g_fSW / 2, GB.g_fSH / 2);

		// Must run after the completion panel exists, since the Next button is placed from the
		// panel's width. It must also run before refreshAudioBtn and initGame, which use the menu
		// items it creates.
		createButtons();

		// Three slots, matching the three arrow forces a level can set; each vector starts at (0,
		// 0).
		m_vArrowForce = new Vector2[3];
		m_vArrowForce[0] = new Vector2();
		m_vArrowForce[1] = new Vector2();
		m_vArrowForce[2] = new Vector2();

		// HUD labels for level and score near the top edge. Positions are fractions of the screen:
		// the level label sits at one-eighth of the width and six-sevenths of the height.
		lblLevel = CCLabel.makeLabel("0", CGSize.make(480, 50),
				CCLabel.TextAlignment.CENTER, "Marker Felt", 18);
		lblLevel.setColor(ccColor3B.ccc3(255, 255, 255));
		lblLevel.setScaleX(GB.g_fScaleX);
		lblLevel.setScaleY(GB.g_fScaleY);
		lblLevel.setPosition(GB.g_fSW / 8, GB.g_fSH * 6 / 7);
		this.addChild(lblLevel, 7);

		lblScore = CCLabel.makeLabel("0000", CGSize.make(480, 50),
				CCLabel.TextAlignment.CENTER, "Marker Felt", 18);
		lblScore.setColor(ccColor3B.ccc3(255, 255, 255));
		lblScore.setScaleX(GB.g_fScaleX);
		lblScore.setScaleY(GB.g_fScaleY);
		lblScore.setPosition(GB.g_fSW * 3 / 8, GB.g_fSH * 6 / 7);
		this.addChild(lblScore, 7);

		// These two show the level score and the total on the completion panel at z 11, above the
		// panel images at z 10. Positions follow a 480 by 320 layout, so this one sits at 256/480
		// of the width on any screen. loadLevel hides them and showButton reveals them.
		lblScore_e = CCLabel.makeLabel("0", CGSize.make(480, 50),
				CCLabel.TextAlignment.CENTER, "Marker Felt", 18);
		lblScore_e.setColor(ccColor3B.ccc3(255, 255, 255));
		lblScore_e.setScaleX(GB.g_fScaleX);
		lblScore_e.setScaleY(GB.g_fScaleY);
		lblScore_e.setPosition(GB.g_fSW * 256 / 480, GB.g_fSH * 217 / 320);
		this.addChild(lblScore_e, 11);

		lblTotalScore_e = CCLabel.makeLabel("0", CGSize.make(480, 50),
				CCLabel.TextAlignment.CENTER, "Marker Felt", 18);
		lblTotalScore_e.setColor(ccColor3B.ccc3(255, 255, 255));
		lblTotalScore_e.setScaleX(GB.g_fScaleX);
		lblTotalScore_e.setScaleY(GB.g_fScaleY);
		lblTotalScore_e.setPosition(GB.g_fSW * 298 / 480, GB.g_fSH * 182 / 320);
		this.addChild(lblTotalScore_e, 11);

		// The ship starts on its first frame, centred half its width left of the screen edge at y
		// 0, so it is out of sight until a run starts.
		m_pShipSprite = CCSprite.sprite("ship/ship0001.png");
		m_pShipSprite.setScaleX(GB.g_fScaleX * SHIP_SCALE);
		m_pShipSprite.setScaleY(GB.g_fScaleY * SHIP_SCALE);

		m_pShipSprite
				.setPosition(-m_pShipSprite.getBoundingBox().size.width / 2, 0);
		addChild(m_pShipSprite, 4);

		setIsTouchEnabled(true);

		// Gravity points down at 10 units scaled by the screen's y factor and GB.g_fForceScale;
		// with both factors at 1 it is -10 m/s².
		Vector2 gravity = new Vector2(0.0f, -10.0f * GB.g_fScaleY * GB.g_fForceScale);
		boolean doSleep = true;
		// Allowing sleep lets resting bodies stop simulating. The force code in update toggles
		// setAwake on a body right before pushing it.
		world = new World(gravity, doSleep);

		// The listener receives the world's contact callbacks for the whole level.
		m_pContactListener = new MyListener();
		world.setContactListener(m_pContactListener);


		// With continuous collision off, bodies are only tested at the end of each step, so a fast
		// body can pass through a thin one.
		world.setContinuousPhysics(false);

		m_ropeArray = new Vector<VRope>();
		m_ropeBatchArray = new Vector<CCSpriteSheet>();
		m_spriteArray = new Vector<CCSprite>();

		// Syncs both toggles with the GB audio flags carried over from earlier scenes.
		refreshAudioBtn();
		
		// Builds aniRepeat before any level logic can start the ship.
		loadAnimations();

		// Runs last, so the level is built into the world and listener created just above.
		initGame();
	}

	/**
	 * Tearing the world down before removing children and calling super keeps scheduled selectors
	 * from running against bodies whose sprites are gone. onRetry, onLevel and onNext depend on
	 * this when they replace the scene.
	 */
	public void onExit() {
		this.releaseGame();
		this.removeAllChildren(true);
		super.onExit();
	}

	/**
	 * Index 0 is the first item handed to each toggle in createButtons and is shown while the flag
	 * is on; onMusic and onSound read index 1 as muted.
	 */
	public void refreshAudioBtn() {
		if (GB.g_bMusicFlag) {
			m_pMusicItem.setSelectedIndex(0);
		} else {
			m_pMusicItem.setSelectedIndex(1);
		}

		if (GB.g_bSoundFlag) {
			m_pSoundItem.setSelectedIndex(0);
		} else {
			m_pSoundItem.setSelectedIndex(1);
		}

	}

	/**
	 * Builds a five-frame loop from ship0001 to ship0005 at 0.1 s per frame. The string
	 * concatenation yields those file names only for the single digits 1 to 5. The same aniRepeat
	 * action object is run every time the ship starts.
	 */
	public void loadAnimations() {

		aniShipFrame = CCAnimation.animation("ship", 0.1f);
		for (int i = 1; i <= 5; i++) {
			aniShipFrame.addFrame("ship/ship000" + String.valueOf(i) + ".png");
		}
		
		aniShip = CCAnimate.action(aniShipFrame);
		aniRepeat = CCRepeatForever.action(aniShip);
	}

	/**
	 * Parks the level-complete panel half its height above the top edge, the spot dispGameDone
	 * slides it down from. It also hides the completion menu and backdrop before the level loads.
	 */
	public void initGame() {
		m_pLevelCompleteSprite_btn.setPosition(CGPoint.ccp(
				GB.g_fSW / 2,
				GB.g_fSH
						+ m_pLevelCompleteSprite_btn.getBoundingBox().size.height
						/ 2));
		m_pLevelCompleteMenu.setVisible(false);

		m_pLevelCompleteSprite_back.setVisible(false);

		m_bGameOver = false;
		m_bGameDone = false;

		loadLevel();

	}

	/**
	 * Stopping all actions and schedules first keeps update, onScore, bombSchedule and the ship
	 * callbacks away from the world while it is taken apart. Rope sprites go first, then joints,
	 * then bodies.
	 */
	public void releaseGame() {
		stopAllActions();
		unscheduleAllSelectors();
		m_pShipSprite.stopAllActions();

		m_bGameDone = false;
		m_bGameOver = false;
		removeRopes();

		for (int i = 0; i < m_ropeBatchArray.size(); i++) {
			m_ropeBatchArray.elementAt(i).removeAllChildren(true);
		}
		m_ropeBatchArray.removeAllElements();
		m_ropeBatchArray.clear();

		// Every joint is destroyed here, including rope joints and the revolute pins made by
		// addNormalSprite, addConnect and addCartWheelConnect.
		Iterator<Joint> jntArray = world.getJoints();
		while (jntArray.hasNext()) {
			Joint j = jntArray.next();
			if (j != null) {
				world.destroyJoint(j);
			}
		}

		// Bombs and arrows show a separate child sprite, m_spBomb or m_spArrow, which
		// addNormalSprite adds in place of info.sprite. That child is removed by type before the
		// body is destroyed.
		Iterator<Body> arrayBody = world.getBodies();

		while (arrayBody.hasNext()) {
			Body b = arrayBody.next();
			if (b != null) {
				if (b.getUserData() != null) {
					
					SpriteInfo myActor = (SpriteInfo) b.getUserData();
					
                    if(myActor.nTmpType == GC.tt_timebomb || myActor.nTmpType == GC.tt_timebomb_nstatic) // timebomb
                         removeChild(((TimeBombSprite) myActor.sprite).m_spBomb, true);
                    if(myActor.nTmpType == GC.tt_tntbomb130 || myActor.nTmpType == GC.tt_tntbomb160)  // tnt bomb
                         removeChild(((TNTBombSprite)myActor.sprite).m_spBomb, true);
                    if(myActor.nTmpType == GC.tt_arrow)   // arrow
                    	 removeChild(((ArrowSprite)myActor.sprite).m_spArrow, true);
                    
					removeChild(myActor.sprite, true);					
				}
				world.destroyBody(b);
				arrayBody.remove();
			}
		}

		for (int i = 0; i < m_spriteArray.size(); i++) {
			removeChild(m_spriteArray.elementAt(i), true);
		}
		m_spriteArray.clear();
	}

	/**
	 * Four static wall bodies sit 5 scaled pixels beyond each screen edge. Their tags fall in
	 * GC.TOP..GC.LEFT, so setSpriteInfo takes these screen coordinates without the GB.getX/getY
	 * mapping.
	 */
	public void loadLevel() {

		setSpriteInfo(GC.TOP, GB.g_fSW / 2, GB.g_fSH + 5*GB.g_fScaleY, 0, false, GC.tt_blankHorizontal);   // upper wall
		setSpriteInfo(GC.BOTTOM, GB.g_fSW / 2, -5*GB.g_fScaleY, 0, false, GC.tt_blankHorizontal); // lower wall
		setSpriteInfo(GC.RIGHT, GB.g_fSW + 5*GB.g_fScaleX, GB.g_fSH / 2, 0, false, GC.tt_blankVertical); // right wall
		setSpriteInfo(GC.LEFT, -5*GB.g_fScaleX, GB.g_fSH / 2, 0, false, GC.tt_blankVertical); // left wall

		// Per-level GB flags are cleared here. In this class, g_bBox1Drop, g_bBox2Drop and
		// g_bCreateViking are only cleared and later read; update waits for them to turn true.
		GB.g_bBox1Drop = false;
		GB.g_bBox2Drop = false;
		m_bBox1Picked = false;
		m_bBox2Picked = false;
		GB.g_bCreateViking = false;
		GB.g_bVikingRunning = false;

		m_nGotBoxNum = 0;

		// Drops cached textures nothing uses, then puts the ship back on its first frame.
		CCTextureCache.sharedTextureCache().removeUnusedTextures();

		m_pShipSprite.setTexture(CCTextureCache.sharedTextureCache().addImage("ship/ship0001.png"));

		// The ship returns off-screen on the left, heading right, with no outbound run done yet.
		m_fShipPosX = -m_pShipSprite.getBoundingBox().size.width / 2;
		m_nShipDirection = 1;
		m_bShipGoneRight = false;

		m_pShipSprite.setPosition(CGPoint.ccp(m_fShipPosX, 0));

		lblScore_e.setVisible(false);
		lblTotalScore_e.setVisible(false);

		// 114 is the reset value for these GB tags. update fires an arrow only while
		// g_gsArrowedTag differs from it, and writes it back after a push.
		GB.g_gsTouchTag = 114;
		GB.g_gsBombTag = 114;
		GB.g_gsArrowedTag = 114;

		// Each case places bodies with setSpriteInfo(tag, x, y, degrees, dynamic, template type)
		// in layout coordinates, then joins them and sets the box count. Bodies must be placed
		// before addRopeConnect, addConnect or addCartWheelConnect look them up by tag. A level
		// number with no case gets only the walls and leaves GB.g_nBoxNum unchanged.
		switch (GB.g_nTodoGameLevel) {
		case 1:

			// rope

			setSpriteInfo(17, 366, 187, 0, false, 3);
			setSpriteInfo(18, 457, 187, 0, false, 3);
			setSpriteInfo(93, 410, 261, 0, true, 40);
			// Two ropes from the static bodies tagged 17 and 18 reach points 12 px left and right
			// of body 93's origin and 12 px up, hanging 93 between them.
			addRopeConnect(17, 93, -12, 12);
			addRopeConnect(18, 93, 12, 12);
			setSpriteInfo(1, 42, 372, 0, false, 6);
			setSpriteInfo(2, 130, 372, 0, false, 6);
			setSpriteInfo(3, 217, 372, 0, false, 6);
			setSpriteInfo(4, 412, 372, 0, false, 6);
			setSpriteInfo(5, 616, 372, 0, false, 6);

			// Boxes the ship must collect in this level; isValidGameDone compares the pick count
			// against it.
			GB.g_nBoxNum = 1;
 
			break;

		case 2:
			setSpriteInfo(17, 218, 66, 0, false, 3);
			setSpriteInfo(93, 218, 149, 0, true, 40);
			addRopeConnect(17, 93, 0, 12);

			setSpriteInfo(18, 498, 26, 0, false, 3);
			setSpriteInfo(19, 585, 26, 0, false, 3);
			setSpriteInfo(26, 541, 104, 0, true, 19);
			addRopeConnect(18, 26, -10, 13);
			addRopeConnect(19, 26, 10, 13);

			setSpriteInfo(1, 219, 377, 0, false, 6);
			setSpriteInfo(2, 298, 355, 26, false, 6);
			setSpriteInfo(3, 375, 312, 26, false, 6);
			setSpriteInfo(4, 452, 268, 26, false, 6);
			setSpriteInfo(5, 529, 248, 0, false, 6);
			setSpriteInfo(6, 615, 248, 0, false, 6);

			GB.g_nBoxNum = 1;

			break;

		case 3:

			setSpriteInfo(57, 550, 70, 45, true, 23);
			setSpriteInfo(17, 550, -15, 0, false, 3);
			addRopeConnect(17, 57, 5, 5);

			// box
			setSpriteInfo(93, 250, 310, 0, true, 40);
			setSpriteInfo(94, 470, 120, 0, true, 40);

			setSpriteInfo(31, 56, 71, 0, true, 29);
			setSpriteInfo(73, 60, 115, 0, false, 4);

			setSpriteInfo(1, -5, 214, -8, false, 6);
			setSpriteInfo(2, 60, 225, -8, false, 6);
			setSpriteInfo(3, 132, 268, -45, false, 6);
			setSpriteInfo(4, 166, 305, -45, false, 6);
			setSpriteInfo(5, 230, 336, 0, false, 6);
			setSpriteInfo(6, 465, 145, 0, false, 6);
			setSpriteInfo(7, 550, 145, 0, false, 6);
			setSpriteInfo(8, 635, 145, 0, false, 6);

			setSpriteInfo(83, 330, 27, 180, false, 11);
			setSpriteInfo(84, 330, 105, 0, false, 11);
			setSpriteInfo(85, 160, 27, 180, false, 11);
			setSpriteInfo(86, 160, 105, 0, false, 11);

			GB.g_nBoxNum = 2;
			break;

		case 4:
			setSpriteInfo(17, 214, 191, 0, false, 3);
			setSpriteInfo(93, 214, 272, 0, true, 40);
			addRopeConnect(17, 93, 0, 12);

			setSpriteInfo(31, 306, 112, 0, true, 26);

			setSpriteInfo(94, 400, 304, 0, true, 40);
			setSpriteInfo(73, 306, 154, 0, false, 4);
			setSpriteInfo(60, 306, 293, 0, false, 37);

			setSpriteInfo(1, 20, 335, -30, false, 6);
			setSpriteInfo(2, 230, 335, 0, false, 6);
			setSpriteInfo(3, 306, 335, 0, false, 6);
			setSpriteInfo(4, 386, 335, 0, false, 6);
			setSpriteInfo(5, 620, 335, 30, false, 6);

			GB.g_nBoxNum = 2;
			break;

		case 5:

			setSpriteInfo(31, 116, 50, 0, true, 26);
			setSpriteInfo(73, 110, 89, 0, false, 4);

			setSpriteInfo(17, 253, 8, 0, false, 3);
			setSpriteInfo(26, 253, 95, 0, true, 19);
			addRopeConnect(17, 26, 0, 8);

			setSpriteInfo(18, 542, -10, 0, false, 3);
			setSpriteInfo(36, 542, 72, 0, true, 32);
			addRopeConnect(18, 36, 0, 8);

			setSpriteInfo(68, 538, 131, 170, false, 39);
			// This slot belongs to the arrow tagged 68 placed just above. When it fires, (-250,
			// 20) becomes a push of (-250 * FORCEX, 20 * FORCEY), mostly to the left.
			m_vArrowForce[0].set(-250, 20);

			// box
			setSpriteInfo(93, 364, 329, 0, true, 40);
			setSpriteInfo(57, 405, 328, 0, true, 24);

			setSpriteInfo(74, 308, 364, 0, false, 4);

			setSpriteInfo(1, 36, 156, -6, false, 6);
			setSpriteInfo(2, 106, 211, -6, false, 6);
			setSpriteInfo(3, 179, 172, -6, false, 6);
			setSpriteInfo(4, 246, 226, -6, false, 6);
			setSpriteInfo(5, 323, 188, -6, false, 6);

			setSpriteInfo(6, 10, 383, -40, false, 6);
			setSpriteInfo(7, 395, 357, 0, false, 6);
			setSpriteInfo(8, 458, 325, 50, false, 6);
			setSpriteInfo(9, 492, 283, 50, false, 6);
			setSpriteInfo(10, 554, 248, 4, false, 6);
			setSpriteInfo(11, 608, 243, 4, false, 6);

			GB.g_nBoxNum = 1;
			break;

		case 6:

			setSpriteInfo(1, 0, 301, 0, false, 6);
			setSpriteInfo(2, 77, 301, 0, false, 6);
			setSpriteInfo(3, 444, 238, 0, false, 6);
			setSpriteInfo(4, 526, 227, 15, false, 6);
			setSpriteInfo(5, 612, 204, 15, false, 6);

			setSpriteInfo(17, 298, 20, 0, false, 3);
			setSpriteInfo(18, 398, 20, 0, false, 3);

			setSpriteInfo(57, 345, 68, 0, true, 23);
			addRopeConnect(17, 57, -5, 5);
			addRopeConnect(18, 57, 5, 5);

			setSpriteInfo(93, 433, 144, 0, true, 40);
			setSpriteInfo(73, 434, 176, 0, false, 4);

			setSpriteInfo(58, 22, 273, 0, true, 24);
			setSpriteInfo(94, 100, 272, 0, true, 40);

			setSpriteInfo(19, 422, 240, 0, false, 3);
			setSpriteInfo(31, 422, 323, 0, true, 26);
			addRopeConnect(19, 31, 0, 8);

			setSpriteInfo(68, 410, 382, 135, false, 39);
			m_vArrowForce[0].set(-250, 250);

			GB.g_nBoxNum = 2;
			break;

		case 7:

			setSpriteInfo(17, 252, 39, 0, false, 3);
			setSpriteInfo(31, 252, 108, 0, true, 26);
			addRopeConnect(17, 31, 0, 8);

			setSpriteInfo(18, 432, 26, 45, false, 3);
			setSpriteInfo(19, 552, 22, -45, false, 3);

			setSpriteInfo(32, 496, 88, 0, true, 26);
			addRopeConnect(18, 32, -8, 8);
			addRopeConnect(19, 32, 8, 8);

			setSpriteInfo(53, 290, 225, 0, true, 58);
			setSpriteInfo(26, 180, 290, 0, true, 17);
			setSpriteInfo(27, 400, 290, 0, true, 15);

			// The six-argument form sets offsets on both ends. Here the rope starts 89 px left of
			// body 53's origin and ends 7 px above body 26's origin.
			addRopeConnect(53, 26, -89, 0, 0, 7);
			addRopeConnect(53, 27, 89, 0, 0, 5);

			setSpriteInfo(60, 78, 380, 0, false, 38);
			setSpriteInfo(93, 124, 392, 0, true, 40);
			setSpriteInfo(94, 541, 340, 0, true, 40);

			setSpriteInfo(1, 80, 422, 0, false, 6);
			setSpriteInfo(2, 255, 302, -60, false, 6);
			setSpriteInfo(3, 315, 302, 60, false, 6);

			setSpriteInfo(83, 541, 412, 0, false, 14);

			GB.g_nBoxNum = 2;
			break;

		case 8:

			setSpriteInfo(17, 290, 7, 0, false, 3);
			setSpriteInfo(31, 290, 95, 0, true, 25);
			addRopeConnect(17, 31, 0, 10);

			setSpriteInfo(93, 149, 106, 0, true, 40);

			// This level fills all three arrow slots, one for each arrow tag 68, 69 and 70.
			setSpriteInfo(68, 357, 93, 180, false, 39);
			m_vArrowForce[0].set(-200, 0);

			setSpriteInfo(69, 495, 91, 180, false, 39);
			m_vArrowForce[1].set(-350, 0);

			setSpriteInfo(1, 183, 135, 0, false, 6);
			setSpriteInfo(2, 219, 135, 0, false, 6);
			setSpriteInfo(3, 402, 130, 0, false, 6);
			setSpriteInfo(4, 495, 130, 0, false, 6);
			setSpriteInfo(5, 582, 130, 0, false, 6);

			setSpriteInfo(18, 461, 133, 0, false, 3);
			setSpriteInfo(19, 529, 133, 0, false, 3);
			setSpriteInfo(32, 495, 185, 0, true, 25);
			addRopeConnect(18, 32, -7, 7);
			addRopeConnect(19, 32, 7, 7);

			setSpriteInfo(73, 311, 324, 0, false, 5);
			setSpriteInfo(70, 309, 380, 90, false, 39);
			m_vArrowForce[2].set(0, 350);

			setSpriteInfo(6, 187, 240, 0, false, 6);
			setSpriteInfo(11, 433, 240, 0, false, 6);

			setSpriteInfo(7, 247, 275, -50, false, 6);
			setSpriteInfo(10, 373, 275, 50, false, 6);

			setSpriteInfo(8, 280, 340, 90, false, 9);
			setSpriteInfo(9, 340, 340, 270, false, 9);

			setSpriteInfo(12, 308, 420, 0, false, 6);

			GB.g_nBoxNum = 1;
			break;

		case 9:

			setSpriteInfo(17, 150, 95, 0, false, 3);
			setSpriteInfo(18, 202, 95, 0, false, 3);
			setSpriteInfo(27, 173, 155, 0, true, 17);
			addRopeConnect(17, 27, -7, 7);
			addRopeConnect(18, 27, 7, 7);

			setSpriteInfo(19, 403, -10, 0, false, 3);
			setSpriteInfo(93, 403, 74, 0, true, 40);
			addRopeConnect(19, 93, 0, 12);

			setSpriteInfo(95, 338, 165, 0, true, 44);

			setSpriteInfo(49, 273, 194, 0, true, 32);
			setSpriteInfo(45, 395, 194, 0, true, 32);
			setSpriteInfo(46, 433, 194, 0, true, 32);
			setSpriteInfo(47, 470, 194, 0, true, 32);
			setSpriteInfo(48, 507, 194, 0, true, 32);

			setSpriteInfo(26, 346, 273, 0, true, 16);
			setSpriteInfo(73, 346, 308, 0, false, 4);

			setSpriteInfo(57, 326, 372, 0, true, 24);
			setSpriteInfo(32, 258, 364, 0, true, 26);

			setSpriteInfo(60, 62, 356, 0, false, 38);
			setSpriteInfo(33, 63, 301, 0, true, 26);
			// The bomb and touch tags for this level are stored in GB; the code in this class only
			// resets them to 114.
			GB.g_gsBombTag = 60;
			GB.g_gsTouchTag = 33;

			setSpriteInfo(1, 284, 142, 0, false, 6);
			setSpriteInfo(2, 430, 142, 0, false, 6);
			setSpriteInfo(3, 495, 142, 0, false, 6);

			setSpriteInfo(4, 265, 392, 0, false, 6);
			setSpriteInfo(5, 332, 392, 0, false, 6);
			setSpriteInfo(6, 398, 392, 0, false, 6);
			setSpriteInfo(7, 464, 392, 0, false, 6);
			setSpriteInfo(8, 62, 392, 0, false, 6);

			setSpriteInfo(68, 332, 233, 210, false, 39);
			m_vArrowForce[0].set(-200, -100);

			setSpriteInfo(69, 76, 10, 0, false, 39);
			m_vArrowForce[1].set(300, 0);

			GB.g_nBoxNum = 1;
			break;

		case 10:

			setSpriteInfo(17, 25, 2, 0, false, 3);
			setSpriteInfo(59, 25, 88, 0, true, 23);
			addRopeConnect(17, 59, 0, 0);
			
			
			// A cart body and its two wheels are placed first, so addCartWheelConnect below can
			// find all three by tag.
			setSpriteInfo(100, 135, 141, 0, true, 45);
			setSpriteInfo(41, 114, 169, 0, true, 31);
			setSpriteInfo(42, 156, 169, 0, true, 31);
			
			// Each wheel is pinned to cart 100 at its own centre, so the wheels turn freely while
			// the cart carries them.
			addCartWheelConnect(100, 41, 42);
            

			setSpriteInfo(18, 396, -20, 0, false, 3);
			setSpriteInfo(26, 396, 50, 0, true, 18);
			addRopeConnect(18, 26, 0, 7);

			setSpriteInfo(19, 505, -20, 0, false, 3);
			setSpriteInfo(93, 505, 67, 0, true, 40);
			addRopeConnect(19, 93, 0, 7);

			setSpriteInfo(20, 611, -20, 0, false, 3);
			setSpriteInfo(27, 611, 72, 0, true, 18);
			addRopeConnect(20, 27, 0, 7);

			setSpriteInfo(73, 48, 203, 3, false, 4);

			setSpriteInfo(1, 135, 197, 1, false, 6);
			setSpriteInfo(2, 228, 196, 1, false, 6);
			setSpriteInfo(9, 321, 195, 1, false, 6);

			setSpriteInfo(74, 410, 201, 0, false, 4);

			setSpriteInfo(3, 500, 197, -2, false, 6);
			setSpriteInfo(4, 609, 200, 0, false, 6);

			setSpriteInfo(83, 553, 162, 0, false, 14);
			setSpriteInfo(57, 621, 165, 0, true, 24);

			setSpriteInfo(21, 524, 205, 0, false, 3);
			setSpriteInfo(30, 524, 278, 90, true, 15);
			addRopeConnect(21, 30, 5, 0);

			setSpriteInfo(22, 619, 210, 0, false, 3);
			setSpriteInfo(58, 619, 290, 90, true, 23);
			addRopeConnect(22, 58, 5, 0);

			setSpriteInfo(94, 568, 322, 0, true, 40);
			
			setSpriteInfo(10, -14, 375, -1, false, 6);
			setSpriteInfo(5, 79, 377, -1, false, 6);
			setSpriteInfo(6, 172, 379, -1, false, 6);
			setSpriteInfo(7, 265, 393, 0, false, 6);
			setSpriteInfo(84, 330, 451, 0, false, 12);
			
			setSpriteInfo(8, 609, 355, 0, false, 6);
			setSpriteInfo(85, 330, 394, 0, false, 12);

			setSpriteInfo(53, 328, 370, 0, true, 51);

			// Joins the point 15 px above body 85's origin to dynamic body 53 with a revolute
			// joint.
			addConnect(85, 53, 0, 15);
			
			GB.g_nBoxNum = 2;
			break;

		case 11:

			setSpriteInfo(1, 112, 90, -10, false, 8);
			setSpriteInfo(2, 160, 95, 0, false, 10);
			setSpriteInfo(3, 368, 103, 0, false, 6);
			setSpriteInfo(4, 458, 113, -10, false, 6);
			setSpriteInfo(5, 570, 250, 0, false, 10);
			setSpriteInfo(6, 635, 237, 20, false, 10);
			setSpriteInfo(7, 117, 343, -20, false, 6);
			setSpriteInfo(8, 205, 360, 0, false, 6);
			
			setSpriteInfo(9, 418, 432, 0, false, 6);
			setSpriteInfo(10, 496, 432, 0, false, 6);
			
			setSpriteInfo(83, 81, 241, 0, false, 14);
			setSpriteInfo(84, 81, 313, 0, false, 14);
			
			setSpriteInfo(17, 43, 5, 0, false, 3);
			setSpriteInfo(31, 43, 89, 0, true, 25);
			addRopeConnect(17, 31, 0, 8);
			
			setSpriteInfo(103, 258, 90, 0, true, 59);
			setSpriteInfo(26, 205, 160, 0, true, 15);
			setSpriteInfo(27, 310, 160, 0, true, 15);
			addRopeConnect(103, 26, -40, 0, 0, 5);
			addRopeConnect(103, 27, 40, 0, 0, 5);
			
			setSpriteInfo(18, 450, 115, 0, false, 3);
			setSpriteInfo(93, 449, 175, 0, true, 40);
			addRopeConnect(18, 93, 0, 12);
			
			setSpriteInfo(57, 560, 217, 0, true, 24);
			setSpriteInfo(85, 564, 235, 0, false, 13);
			
			GB.g_gsBombTag = 57;
			GB.g_gsTouchTag = 31;
			
			setSpriteInfo(53, 365, 255, 3, true, 57);

            setSpriteInfo(11, 447, 271, 0, false,  7);
			

			setSpriteInfo(68, 19, 250, 85, false, 39);
			m_vArrowForce[0].set(50, 250);

			setSpriteInfo(69, 490, 400, 150, false, 39);
			m_vArrowForce[1].set(-200, 100);
			
			setSpriteInfo(94, 541, 403, 0, true, 40);

			GB.g_nBoxNum = 2;

			break;

		case 12:

			setSpriteInfo(1, 32, 138, 0, false, 6);
			setSpriteInfo(2, 116, 118, 0, false, 10);
			setSpriteInfo(3, 232, 118, 0, false, 10);
			setSpriteInfo(4, 307, 128, 0, false, 6);
			
			setSpriteInfo(83, 178, 295, 0, false, 12);
			setSpriteInfo(84, 504, 270, 0, false, 14);
			 
			setSpriteInfo(5, 211, 316, 0, false, 6);
			setSpriteInfo(5, 299, 316, 0, false, 6);
			setSpriteInfo(5, 393, 316, 0, false, 6);
			setSpriteInfo(5, 485, 316, 0, false, 6);
			
			setSpriteInfo(95, 110, 60, 0, true, 41);
			setSpriteInfo(96, 260, 60, 0, true, 41);
			setSpriteInfo(31, 158, 53, 0, true, 25);
			setSpriteInfo(32, 200, 53, 0, true, 25);
			setSpriteInfo(73, 71, 83, 0, false, 5);
			setSpriteInfo(74, 293, 83, 0, false, 5);
			setSpriteInfo(75, 180, 92, 0, false, 4);
			
			setSpriteInfo(17, 444, 6, 0, false, 3);
			setSpriteInfo(93, 442, 88, 0, true, 40);
			addRopeConnect(17, 93, 0, 12);
			
			setSpriteInfo(18, 291, 135, 0, false, 3);
			setSpriteInfo(94, 290, 194, 0, true, 40);
			addRopeConnect(18, 94, 0, 12);
			
			setSpriteInfo(60, 218, 276, 0, false, 38);
			setSpriteInfo(100, 295, 262, 0, true, 47);
			setSpriteInfo(41, 264, 290, 0, true, 31);
			setSpriteInfo(42, 326, 290, 0, true, 31);
			addCartWheelConnect(100, 41, 42);
			
			setSpriteInfo(57, 331, 243, 0, true, 23);
			
			GB.g_gsBombTag = 57;
			GB.g_gsTouchTag = 100;
			
			GB.g_nBoxNum = 2;

			break;

		case 13:

			setSpriteInfo(17, 230, -20, 0, false, 3);
			setSpriteInfo(93, 230, 70, 0, true, 40);
			addRopeConnect(17, 93, 0, 12);

			setSpriteInfo(18, 430, -20, 0, false, 3);
			setSpriteInfo(31, 430, 82, 0, true, 25);
			addRopeConnect(18, 31, 0, 8);

			setSpriteInfo(19, 391, 70, 0, false, 3);
			setSpriteInfo(53, 360, 270, 70, true, 55);
			// Static tag 109 sits exactly on body 53, so addConnect can pin 53 there as a pivot.
			// The rope from 19 then pulls at a point 60 px along 53's local x axis.
			setSpriteInfo(109, 360, 270, 0, false, 2);
			addConnect(109, 53, 0, 0);
			addRopeConnect(19, 53, 60, 0);

			setSpriteInfo(21, 586, -20, 0, false, 3);
			setSpriteInfo(26, 586, 86, 0, true, 22);
			addRopeConnect(21, 26, 0, 15);

			setSpriteInfo(100, 225, 134, 0, true, 46);
			setSpriteInfo(41, 193, 162, 0, true, 31);
			setSpriteInfo(42, 256, 162, 0, true, 31);
			addCartWheelConnect(100, 41, 42);

			setSpriteInfo(57, 189, 113, 0, true, 23);
			
			GB.g_gsBombTag = 57;
			GB.g_gsTouchTag = 100;
			
			setSpriteInfo(60, 240, 362, 0, false, 38);
			
			setSpriteInfo(73, 70, 212, 0, false, 4);
			
			setSpriteInfo(83, 520, 240, 0, false, 14);
			setSpriteInfo(54, 520, 224, 0, true, 50);
			addConnect(83, 54, 0, 20);
			
			setSpriteInfo(1, 146, 199, 8, false, 10);
			setSpriteInfo(2, 222, 192, 0, false, 6);
			
			setSpriteInfo(3, 421, 284, 0, false, 6);
			setSpriteInfo(4, 505, 284, 0, false, 6);			
			setSpriteInfo(9, 575, 284, 0, false, 6);
			
			setSpriteInfo(5, 3, 365, 0, false, 7);
			setSpriteInfo(6, 56, 375, -10, false, 6);
			setSpriteInfo(7, 143, 393, -10, false, 6);
			setSpriteInfo(8, 236, 404, 0, false, 6);
			
			setSpriteInfo(20, 250, 197, 0, false, 3);
			setSpriteInfo(94, 250, 273, 0, true, 40);
			addRopeConnect(20, 94, 0, 12);
			
			GB.g_nBoxNum = 2;

			break;

		case 14:

			setSpriteInfo(26, 34, 43, 0, true, 19);
			setSpriteInfo(73, 34, 83, 0, false, 5);

			setSpriteInfo(1, 31, 112, -8, false, 6);
			setSpriteInfo(74, 121, 125, -5, false, 4);

			setSpriteInfo(83, 157, 0, 0, false, 14);
			setSpriteInfo(84, 157, 58, 0, false, 14);

			setSpriteInfo(17, 260, -20, 0, false, 3);
			setSpriteInfo(31, 260, 73, 0, true, 25);
			addRopeConnect(17, 31, 0, 8);

			setSpriteInfo(2, 263, 117, 20, false, 6);

			setSpriteInfo(103, 139, 196, 0, true, 60);
			setSpriteInfo(3, 31, 216, 0, false, 6);
			setSpriteInfo(32, 73, 292, 0, true, 25);
			addRopeConnect(3, 32, 34, 0, 0, 7);

			setSpriteInfo(4, 255, 214, 0, false, 6);
			setSpriteInfo(5, 255, 291, 0, false, 6);

			setSpriteInfo(93, 232, 262, 0, true, 40);
			setSpriteInfo(57, 292, 262, 0, true, 24);
			setSpriteInfo(36, 566, 236, 0, true, 32);
			setSpriteInfo(60, 611, 247, 0, false, 38);

			setSpriteInfo(75, 30, 340, -10, false, 4);
			setSpriteInfo(76, 116, 358, -10, false, 4);
			setSpriteInfo(6, 205, 370, -10, false, 6);
			setSpriteInfo(7, 349, 383, -8, false, 6);
			setSpriteInfo(8, 488, 397, -10, false, 6);

			setSpriteInfo(9, 588, 402, 0, false, 6);
			setSpriteInfo(86, 276, 445, 0, false, 12);
			setSpriteInfo(87, 417, 445, 0, false, 12);

			setSpriteInfo(68, 506, 368, 85, false, 39);
			m_vArrowForce[0].set(30, 200);

			setSpriteInfo(88, 566, 295, 0, false, 12);
			setSpriteInfo(10, 593, 289, 0, false, 6);


			GB.g_nBoxNum = 1;

			break;

		case 15:
							
			setSpriteInfo(17, 23, 32, 0, false, 3);
			setSpriteInfo(26, 22, 115, 0, true, 17);
			addRopeConnect(17, 26, 0, 7);

			setSpriteInfo(18, 100, 29, 0, false, 3);
			setSpriteInfo(19, 172, 33, 0, false, 3);
			setSpriteInfo(31, 129, 108, 0, true, 25);
			addRopeConnect(18, 31, -8, 8);
			addRopeConnect(19, 31, 8, 8);

			setSpriteInfo(20, 390, -20, 0, false, 3);
			setSpriteInfo(109, 297, 186, 0, false, 2);
			setSpriteInfo(53, 297, 186, 30, true, 54);
			addConnect(109, 53, 0, 0);
			addRopeConnect(20, 53, 112, 30);

			setSpriteInfo(21, 501, 37, 0, false, 3);
			setSpriteInfo(57, 498, 100, 90, true, 23);
			addRopeConnect(21, 57, 5, 0);

			setSpriteInfo(68, 390, 172, 120, false, 39);
			m_vArrowForce[0].set(-200, 200);

			setSpriteInfo(93, 72, 210, 0, true, 40);

			setSpriteInfo(73, 140, 245, 0, false, 4);

			setSpriteInfo(1, 14, 214, -30, false, 6);
			setSpriteInfo(2, 78, 239, 0, false,  8);
			setSpriteInfo(3, 369, 200, 0, false, 6);
			setSpriteInfo(4, 419, 200, 0, false, 6);
			setSpriteInfo(83, 327, 218, 0, false, 12);
			setSpriteInfo(110, 410, 415, 0, false, 2);
			setSpriteInfo(54, 410, 415, 91, true, 52);
			
			addConnect(110, 54, 0, 0);

			setSpriteInfo(5, 595, 308, 0, false, 6);
			setSpriteInfo(6, 160, 424, 0, false, 6);
			setSpriteInfo(7, 246, 424, 0, false, 6);

			setSpriteInfo(8, 372, 425, 0, false, 8);
			setSpriteInfo(83, 318, 490, 0, false, 12);
								
			GB.g_nBoxNum = 1;
			
			break;

		case 16:

			setSpriteInfo(17, 414, -20, 0, false, 3);
			setSpriteInfo(31, 414, 46, 0, true, 25);
			addRopeConnect(17, 31, 0, 7);

			setSpriteInfo(18, 306, 111, 0, false, 3);
			setSpriteInfo(19, 390, 111, 0, false, 3);
			setSpriteInfo(32, 347, 190, 0, true, 28);
			addRopeConnect(18, 32, -9, 9);
			addRopeConnect(19, 32, 9, 9);

			setSpriteInfo(20, 208, 141, 0, false, 3);
			setSpriteInfo(93, 208, 220, 0, true, 40);
			addRopeConnect(20, 93, 0, 12);

			setSpriteInfo(1, 447, 108, -10, false, 6);
			setSpriteInfo(2, 538, 114, 0, false, 6);
			setSpriteInfo(3, 45, 287, 8, false, 6);
			setSpriteInfo(4, 136, 287, -8, false, 6);

			setSpriteInfo(57, 91, 252, 0, true, 24);

			setSpriteInfo(83, 292, 204, 0, false, 14);

			setSpriteInfo(5, 317, 256, -2, false, 6);
			setSpriteInfo(6, 406, 258, -2, false, 6);
			setSpriteInfo(7, 476, 260, -2, false, 6);

			setSpriteInfo(8, 26, 402, 0, false, 6);
			setSpriteInfo(9, 98, 402, 0, false, 6);
			setSpriteInfo(10, 250, 402, 0, false, 6);
			setSpriteInfo(11, 308, 402, 0, false, 6);
			setSpriteInfo(12, 380, 402, 0, false, 6);
			setSpriteInfo(13, 470, 402, 0, false, 6);

			setSpriteInfo(109, 540, 399, 0, false, 2);
			setSpriteInfo(53, 540, 399, 100, true, 53);
			addConnect(109, 53, 0, 0);

			setSpriteInfo(94, 619, 190, 0, true, 40);
			setSpriteInfo(60, 615, 228, 0, false, 37);
			
			setSpriteInfo(14, 650, 264, 0, false, 6);
			
			GB.g_gsBombTag = 60;
			GB.g_gsTouchTag = 94;

			setSpriteInfo(61, 306, 362, 0, false, 38);
			setSpriteInfo(62, 363, 362, 0, false, 38);
			setSpriteInfo(63, 424, 362, 0, false, 38);
			setSpriteInfo(64, 479, 362, 0, false, 38);
			
			setSpriteInfo(68, 553, 89, 180, false, 39);
			m_vArrowForce[0].set(-200, 50);

			setSpriteInfo(69, 622, 30, -100, false, 39);
			m_vArrowForce[1].set(-20, -100);
			
			GB.g_nBoxNum = 2;

			break;

		case 17:

			setSpriteInfo(17, 40, -20, 0, false, 3);
			setSpriteInfo(36, 40, 72, 0, true, 33);
			addRopeConnect(17, 36, 0, 8);

			setSpriteInfo(18, 161, 87, 0, false, 3);
			setSpriteInfo(19, 309, 87, 0, false, 3);
			setSpriteInfo(95, 235, 130, 0, true, 43);
			addRopeConnect(18, 95, -58, 0);
			addRopeConnect(19, 95, 58, 0);

			setSpriteInfo(20, 453, -20, 0, false, 3);
			setSpriteInfo(96, 453, 118, -90, true, 42);
			addRopeConnect(20, 96, -43, 0);

			setSpriteInfo(21, 540, 29, 0, false, 3);
			setSpriteInfo(22, 633, 29, 0, false, 3);
			setSpriteInfo(93, 585, 102, 0, true, 40);

			addRopeConnect(21, 93, -8, 8);
			addRopeConnect(22, 93, 8, 8);

			setSpriteInfo(26, 585, 202, 0, true, 19);
			// Chains a rope from a point 12 px below body 93's origin to a point 8 px above body
			// 26's origin, so 26 hangs under 93.
			addRopeConnect(93, 26, 0, -12, 0, 8);

			setSpriteInfo(31, 585, 307, 0, true, 25);
			addRopeConnect(26, 31, 0, -8, 0, 7);

			setSpriteInfo(68, 585, 400, 180, false, 39);
			m_vArrowForce[0].set(-200, 0);

			setSpriteInfo(32, 42, 314, 0, true, 25);
			setSpriteInfo(60, 25, 363, 0, false, 38);
			
			GB.g_gsBombTag = 60;
			GB.g_gsTouchTag = 32;

			setSpriteInfo(1, 38, 405, 0, false, 6);
			setSpriteInfo(2, 133, 405, 0, false, 6);
			setSpriteInfo(3, 159, 328, 0, false, 6);


			setSpriteInfo(23, 203, 333, 0, false, 3);
			setSpriteInfo(57, 199, 387, 45, true, 24);

			addRopeConnect(23, 57, 5, 5);

			setSpriteInfo(4, 276, 180, 0, false, 6);
			setSpriteInfo(5, 323, 180, 0, false, 6);


			setSpriteInfo(24, 283, 186, 0, false, 3);
			setSpriteInfo(94, 283, 266, 0, true, 40);
			addRopeConnect(24, 94, 0, 12);

			setSpriteInfo(83, 434, 270, 2, false, 14);

			setSpriteInfo(6, 311, 327, 0, false, 10);
			setSpriteInfo(7, 379, 316, 15, false, 6);
			setSpriteInfo(8, 466, 292, 20, false, 6);


			GB.g_nBoxNum = 2;

			break;

		case 18:

			setSpriteInfo(83, 196, 28, 0, false, 14);
			setSpriteInfo(84, 530, 0, 0, false, 12);
			setSpriteInfo(91, 400, 4, 0, false, 12);

			setSpriteInfo(1, 306, 67, 0, false, 6);
			setSpriteInfo(26, 340, 37, 0, true, 17);
			setSpriteInfo(45, 383, 73, 0, true, 31);
			setSpriteInfo(46, 417, 73, 0, true, 31);
			setSpriteInfo(47, 453, 73, 0, true, 31);
			setSpriteInfo(48, 487, 73, 0, true, 31);
			setSpriteInfo(95, 470, 50, 0, true, 56);

			setSpriteInfo(17, 608, -20, 0, false, 3);
			setSpriteInfo(57, 608, 50, 45, true, 23);
			addRopeConnect(17, 57, 5, 5);

			setSpriteInfo(31, 610, 118, 0, true, 26);
			addRopeConnect(57, 31, -5, -5, 0, 8);

			setSpriteInfo(85, 167, 124, 0, false, 13);
			setSpriteInfo(86, 250, 124, 0, false, 13);

			setSpriteInfo(2, 126, 127, -20, false, 6);

			setSpriteInfo(73, 207, 140, -3, false, 4);

			setSpriteInfo(3, 292, 138, 0, false, 6);
			setSpriteInfo(4, 380, 138, 0, false, 6);
			setSpriteInfo(5, 469, 138, 0, false, 6);
			setSpriteInfo(87, 531, 108, 0, false, 14);
			setSpriteInfo(88, 531, 184, 0, false, 14);
			setSpriteInfo(89, 531, 261, 0, false, 14);

			setSpriteInfo(18, 412, 142, 0, false, 3);
			setSpriteInfo(93, 412, 218, 0, true, 40);
			addRopeConnect(18, 93, 0, 12);

			setSpriteInfo(109, 536, 283, 0, false, 2);
			setSpriteInfo(53, 536, 283, 70, true, 49);

			addConnect(109, 53, 0, 0);
			// This rope runs from a point 40 px above body 88's origin to a point 80 px along body
			// 53's local x axis.
			addRopeConnect(88, 53, 0, 40, 80, 0);

			setSpriteInfo(68, 617, 317, 90, false, 39);
			m_vArrowForce[0].set(0, 250);


			setSpriteInfo(100, 130, 270, -10, true, 48);
			setSpriteInfo(43, 88, 273, 0, true, 36);
			setSpriteInfo(44, 177, 291, 0, true, 35);
			addCartWheelConnect(100, 43, 44);

			setSpriteInfo(74, 219, 296, 0, false, 5);

			setSpriteInfo(58, 145, 364, 0, true, 24);
			setSpriteInfo(94, 179, 362, 0, true, 40);
			setSpriteInfo(26, 525, 405, 0, true, 17);
			setSpriteInfo(90, 525, 453, 0, false, 12);
			setSpriteInfo(60, 604, 391, 0, false, 38);

			setSpriteInfo(6, 75, 320, 0, false, 6);
			setSpriteInfo(7, 151, 390, 0, false, 6);
			setSpriteInfo(8, 208, 324, 0, false, 6);
			setSpriteInfo(9, 336, 323, 0, false, 6);
			setSpriteInfo(10, 404, 323, 0, false, 6);
			setSpriteInfo(11, 462, 334, -25, false, 8);
			setSpriteInfo(12, 594, 432, 0, false, 6);

			GB.g_nBoxNum = 2;

			break;

		}

		// Every level starts from 1000 points, whatever its number.
		m_nScore = 1000;

		lblLevel.setString("LEVEL  " + String.valueOf(GB.g_nTodoGameLevel));
		lblScore.setString("SCORE  " + String.valueOf(m_nScore));

		// update runs every frame, onScore every 0.1 s (so 1000 points last 100 s), and
		// bombSchedule every 0.05 s. The unscheduleAllSelectors call in releaseGame stops all
		// three.
		this.schedule("update");
		this.schedule("onScore", 0.1f);
		this.schedule("bombSchedule", 0.05f);

		// Records the box bodies by tag for the ship. If several bodies share GC.BOX1 or GC.BOX2,
		// the last in iteration order wins. m_b2Box2 stays null when the level has no second box.
		Iterator<Body> arrayBody = world.getBodies();
		m_b2Box1 = null;
		m_b2Box2 = null;

		while (arrayBody.hasNext()) {
			Body b = arrayBody.next();

			if (b.getUserData() != null) {
				SpriteInfo myActor = (SpriteInfo) b.getUserData();
				if (myActor.nTagName == GC.BOX1) {
					m_b2Box1 = b;
					m_sBox1 = myActor;
				} else if (myActor.nTagName == GC.BOX2) {
					m_b2Box2 = b;
					m_sBox2 = myActor;
				}
			}

		}
	}

	/**
	 * Runs every frame and asks each rope to refresh its chain sprites from its joint; with no
	 * ropes it returns at once.
	 */
	public void draw(GL10 gl) {
		if (this.m_ropeArray.size() == 0) {
			return;
		}

		for (int i = 0; i < this.m_ropeArray.size(); i++) {
			this.m_ropeArray.elementAt(i).updateSprites();
		}

	}

	/**
	 * Both menus are placed at (0, 0), so their items are positioned in layer coordinates. The
	 * bottom bar spaces buttons by multiples of one button's scaled width: music at 1x and sound
	 * at 2.25x from the left, and retry, level, more and help at 4.75x, 3.5x, 2.25x and 1x from
	 * the right edge. With 40 px buttons, help sits at g_fSW - 40 and retry at g_fSW - 190.
	 */
	public void createButtons() {

		CCSprite musicOnSprite = CCSprite.sprite("gameutil/btn_musicon.png");
		CCSprite musicOnClickSprite = CCSprite.sprite("gameutil/btn_musicon_d.png");
		CCSprite musicOffSprite = CCSprite.sprite("gameutil/btn_musicoff.png");
		CCSprite musicOffClickSprite = CCSprite.sprite("gameutil/btn_musicoff_d.png");
		CCMenuItemSprite musicOnItem = CCMenuItemSprite.item(musicOnSprite, musicOnClickSprite);
		CCMenuItemSprite musicOffItem = CCMenuItemSprite.item(musicOffSprite, musicOffClickSprite);

		// onMusic reads this toggle's selected index to decide the new state; the order of the two
		// items decides which index means muted.
		m_pMusicItem = CCMenuItemToggle.item(this, "onMusic", musicOffItem, musicOnItem);
		m_pMusicItem.setScaleX(GB.g_fScaleX);
		m_pMusicItem.setScaleY(GB.g_fScaleY);
		m_pMusicItem.setPosition(m_pMusicItem.getBoundingBox().size.width, m_pMusicItem.getBoundingBox().size.height);

		CCSprite soundOnSprite = CCSprite.sprite("gameutil/btn_soundon.png");
		CCSprite soundOnClickSprite = CCSprite.sprite("gameutil/btn_soundon_d.png");
		CCSprite soundOffSprite = CCSprite.sprite("gameutil/btn_soundoff.png");
		CCSprite soundOffClickSprite = CCSprite.sprite("gameutil/btn_soundoff_d.png");
		CCMenuItemSprite soundOnItem = CCMenuItemSprite.item(soundOnSprite, soundOnClickSprite);
		CCMenuItemSprite soundOffItem = CCMenuItemSprite.item(soundOffSprite, soundOffClickSprite);


		m_pSoundItem = CCMenuItemToggle.item(this, "onSound", soundOffItem, soundOnItem);
		m_pSoundItem.setScaleX(GB.g_fScaleX);
		m_pSoundItem.setScaleY(GB.g_fScaleY);
		m_pSoundItem.setPosition(m_pSoundItem.getBoundingBox().size.width * 2.25f, m_pSoundItem.getBoundingBox().size.height);

		
		CCSprite RetryNormal = CCSprite.sprite("gameutil/btn_retry.png");
		CCSprite RetrySelected = CCSprite.sprite("gameutil/btn_retry_d.png");
		CCSprite RetryDisabled = CCSprite.sprite("gameutil/btn_retry_d.png");
		m_pRetryItem = CCMenuItemSprite.item(RetryNormal, RetrySelected, RetryDisabled, this, "onRetry");
		m_pRetryItem.setScaleX(GB.g_fScaleX);
		m_pRetryItem.setScaleY(GB.g_fScaleY);
		m_pRetryItem.setPosition(GB.g_fSW - m_pRetryItem.getBoundingBox().size.width * 4.75f, m_pRetryItem.getBoundingBox().size.height);

		
		CCSprite LevelNormal = CCSprite.sprite("gameutil/btn_level.png");
		CCSprite LevelSelected = CCSprite.sprite("gameutil/btn_level_d.png");
		CCSprite LevelDisabled = CCSprite.sprite("gameutil/btn_level_d.png");
		m_pLevelItem = CCMenuItemSprite.item(LevelNormal, LevelSelected, LevelDisabled, this, "onLevel");
		m_pLevelItem.setScaleX(GB.g_fScaleX);
		m_pLevelItem.setScaleY(GB.g_fScaleY);
		m_pLevelItem.setPosition(GB.g_fSW - m_pLevelItem.getBoundingBox().size.width * 3.5f, m_pLevelItem.getBoundingBox().size.height);
		
		CCSprite MoreNormal = CCSprite.sprite("gameutil/btn_moregames.png");
		CCSprite MoreSelected = CCSprite.sprite("gameutil/btn_moregames_d.png");
		CCSprite MoreDisabled = CCSprite.sprite("gameutil/btn_moregames_d.png");
		m_pMoreItem = CCMenuItemSprite.item(MoreNormal, MoreSelected, MoreDisabled, this, "onMore");
		m_pMoreItem.setScaleX(GB.g_fScaleX);
		m_pMoreItem.setScaleY(GB.g_fScaleY);
		m_pMoreItem.setPosition(GB.g_fSW - m_pMoreItem.getBoundingBox().size.width * 2.25f, m_pMoreItem.getBoundingBox().size.height);

		CCSprite HelpNormal = CCSprite.sprite("gameutil/btn_help.png");
		CCSprite HelpSelected = CCSprite.sprite("gameutil/btn_help_d.png");
		CCSprite HelpDisabled = CCSprite.sprite("gameutil/btn_help_d.png");
		m_pHelpItem = CCMenuItemSprite.item(HelpNormal, HelpSelected, HelpDisabled, this, "onHelp");
		m_pHelpItem.setScaleX(GB.g_fScaleX);
		m_pHelpItem.setScaleY(GB.g_fScaleY);
		m_pHelpItem.setPosition(GB.g_fSW - m_pHelpItem.getBoundingBox().size.width, m_pHelpItem.getBoundingBox().size.height);
		
		
		// z 8 keeps the bar above the HUD labels at 7 and the playfield sprites at 3 and 4.
		m_pGameBottomMenu = CCMenu.menu(m_pMusicItem, m_pSoundItem, m_pRetryItem, m_pLevelItem, m_pMoreItem, m_pHelpItem);
		m_pGameBottomMenu.setPosition(0f, 0f);
		addChild(m_pGameBottomMenu, 8);
		
		
		// level complete menu

		CCSprite RetryleNormal = CCSprite.sprite("gameutil/btn_retry.png");
		CCSprite RetryleSelected = CCSprite.sprite("gameutil/btn_retry_d.png");
		CCSprite RetryleDisabled = CCSprite.sprite("gameutil/btn_retry_d.png");
		// The completion buttons share one row, two button heights below the screen centre and
		// spaced by button widths from it. They call the same handlers as the bottom bar.
		m_pRetryItemle = CCMenuItemSprite.item(RetryleNormal, RetryleSelected, RetryleDisabled, this, "onRetry");
		m_pRetryItemle.setScaleX(GB.g_fScaleX);
		m_pRetryItemle.setScaleY(GB.g_fScaleY);
		m_pRetryItemle.setPosition(GB.g_fSW / 2 - m_pRetryItemle.getBoundingBox().size.width*3, GB.g_fSH / 2 - m_pRetryItemle.getBoundingBox().size.height*2);

		
		CCSprite LevelleNormal = CCSprite.sprite("gameutil/btn_level.png");
		CCSprite LevelleSelected = CCSprite.sprite("gameutil/btn_level_d.png");
		CCSprite LevelleDisabled = CCSprite.sprite("gameutil/btn_level_d.png");
		m_pLevelItemle = CCMenuItemSprite.item(LevelleNormal, LevelleSelected, LevelleDisabled, this, "onLevel");
		m_pLevelItemle.setScaleX(GB.g_fScaleX);
		m_pLevelItemle.setScaleY(GB.g_fScaleY);
		m_pLevelItemle.setPosition(GB.g_fSW / 2 - m_pLevelItemle.getBoundingBox().size.width*1.75f, GB.g_fSH / 2 - m_pLevelItemle.getBoundingBox().size.height*2);
		
		
		CCSprite HelpleNormal = CCSprite.sprite("gameutil/btn_help.png");
		CCSprite HelpleSelected = CCSprite.sprite("gameutil/btn_help_d.png");
		CCSprite HelpleDisabled = CCSprite.sprite("gameutil/btn_help_d.png");
		m_pHelpItemle = CCMenuItemSprite.item(HelpleNormal, HelpleSelected, HelpleDisabled, this, "onHelp");
		m_pHelpItemle.setScaleX(GB.g_fScaleX);
		m_pHelpItemle.setScaleY(GB.g_fScaleY);
		m_pHelpItemle.setPosition(GB.g_fSW / 2 - m_pHelpItemle.getBoundingBox().size.width / 2, GB.g_fSH / 2 - m_pHelpItemle.getBoundingBox().size.height*2);

		
		CCSprite MoreleNormal = CCSprite.sprite("gameutil/btn_moregames.png");
		CCSprite MoreleSelected = CCSprite.sprite("gameutil/btn_moregames_d.png");
		CCSprite MoreleDisabled = CCSprite.sprite("gameutil/btn_moregames_d.png");
		m_pMoreItemle = CCMenuItemSprite.item(MoreleNormal, MoreleSelected, MoreleDisabled, this, "onMore");
		m_pMoreItemle.setScaleX(GB.g_fScaleX);
		m_pMoreItemle.setScaleY(GB.g_fScaleY);
		m_pMoreItemle.setPosition(GB.g_fSW / 2 + m_pMoreItemle.getBoundingBox().size.width*0.75f, GB.g_fSH / 2 - m_pMoreItemle.getBoundingBox().size.height*2);
		
		
		CCSprite NextleNormal = CCSprite.sprite("gameutil/btn_next.png");
		CCSprite NextleSelected = CCSprite.sprite("gameutil/btn_next_d.png");
		CCSprite NextleDisabled = CCSprite.sprite("gameutil/btn_next_d.png");
		m_pNextItemle = CCMenuItemSprite.item(NextleNormal, NextleSelected, NextleDisabled, this, "onNext");
		m_pNextItemle.setScaleX(GB.g_fScaleX);
		m_pNextItemle.setScaleY(GB.g_fScaleY);
		// Next is placed from the panel image's width, one button height below centre, so the
		// panel must exist before this runs.
		m_pNextItemle.setPosition(GB.g_fSW / 2 + m_pLevelCompleteSprite_btn.getBoundingBox().size.width/2.5f, GB.g_fSH / 2 - m_pNextItemle.getBoundingBox().size.height*1);
		
		m_pLevelCompleteMenu = CCMenu.menu(m_pRetryItemle, m_pLevelItemle, m_pMoreItemle, m_pHelpItemle, m_pNextItemle);
		m_pLevelCompleteMenu.setPosition(0f, 0f);
		// z 11 keeps these buttons above the panel images at z 10.
		addChild(m_pLevelCompleteMenu, 11);

	}

	
	public void update(float dt) {

		// Steps with 8 velocity and 1 position iteration using the scheduler's dt, so the step
		// size varies with frame time.
		int velocityIterations = 8;
		int positionIterations = 1;

		world.step(dt, velocityIterations, positionIterations);
		
		Body b;

		// Each body that carries a SpriteInfo has its sprite moved to the body's position,
		// converted from metres with PTM_RATIO. The angle is negated because Box2D angles run
		// counter-clockwise in radians while cocos2d rotation runs clockwise in degrees.
		Iterator<Body> arrayBody = world.getBodies();

		while (arrayBody.hasNext()) {
			b = arrayBody.next();

			if (b.getUserData() != null) {
				SpriteInfo myActor = (SpriteInfo) b.getUserData();

				// timebomb
				if (myActor.nTmpType == GC.tt_timebomb || myActor.nTmpType == GC.tt_timebomb_nstatic) {
					((TimeBombSprite) myActor.sprite).m_spBomb.setPosition(
							b.getPosition().x * GB.PTM_RATIO,
							b.getPosition().y * GB.PTM_RATIO);
					((TimeBombSprite) myActor.sprite).m_spBomb.setRotation(-1
							* ccMacros.CC_RADIANS_TO_DEGREES(b.getAngle()));

					// This branch runs once per bomb: m_bExploding is set at once, so later frames
					// fall through to the m_bExplode_done check. The bomb cuts ropes tied to its
					// tag, turns static and inactive so it no longer collides, then scans every
					// body for the blast.
					if (((TimeBombSprite) myActor.sprite).m_bExplode
							&& !((TimeBombSprite) myActor.sprite).m_bExploding) {
						
						SoundEngine.sharedEngine().playEffect(CCDirector.sharedDirector().getActivity().getApplicationContext(),
				 				R.raw.timebomb);
						((TimeBombSprite) myActor.sprite).m_bExploding = true; 
						
						CutRopeByTag(myActor.nTagName);

						b.setType(BodyDef.BodyType.StaticBody);
						b.setActive(false);
						
						Body b2 = null;
						SpriteInfo s2 = null;
						
						Iterator<Body> arrayBody2 = world.getBodies();

						while (arrayBody2.hasNext()) {
							b2 = arrayBody2.next();

							if (b2.getUserData() != null) {
								s2 = (SpriteInfo) b2.getUserData();

								CGPoint pos1 = CGPoint.ccp(b.getPosition().x * GB.PTM_RATIO, b.getPosition().y * GB.PTM_RATIO);
								CGPoint pos2 = CGPoint.ccp(b2.getPosition().x * GB.PTM_RATIO, b2.getPosition().y * GB.PTM_RATIO);

								float dis = CGPoint.ccpDistance(pos1, pos2);
								Vector2 f = new Vector2();

								// A body is hit when its centre lies between 10 and 80 scaled
								// pixels from the bomb, which leaves out the bomb itself at
								// distance 0. With g_fScaleX 1, a body 50 px away is hit and one 5
								// px away is not. GC.TIMEBOMB1 also reaches every tt_rodT162 body
								// at any distance.
								if (((dis < (80 * GB.g_fScaleX) && dis > (10 * GB.g_fScaleX)))
										|| (myActor.nTagName == GC.TIMEBOMB1 && s2.nTmpType == GC.tt_rodT162)) {

									// timebomb or tnt bomb trigger
									if (s2.nTmpType == GC.tt_timebomb || s2.nTmpType == GC.tt_timebomb_nstatic) {
										// Chain reaction: another bomb in range is activated
										// unless it is already touched or exploding.
										if (!((TimeBombSprite) s2.sprite).m_bTouched)
											((TimeBombSprite) s2.sprite)
													.setActive();
									} else if (s2.nTmpType == GC.tt_tntbomb130 || s2.nTmpType == GC.tt_tntbomb160) {
										if (!((TNTBombSprite) s2.sprite).m_bExplode)
											((TNTBombSprite) s2.sprite).setActive();
									}

									// Static bodies are triggered but never pushed. The axis with
									// the larger offset gets the full force in its direction, and
									// the other axis gets force scaled by the offset ratio: dx 40,
									// dy -20 gives (200 * FORCEX, -0.5 * 200 * FORCEY). Equal
									// offsets take the second branch and get full force on both
									// axes. The zero checks avoid dividing by a zero offset.
									if (s2.bDynamic) {
										float dx = pos2.x - pos1.x;
										float dy = pos2.y - pos1.y;

										if (Math.abs(dx) > Math.abs(dy)) {
											if (dy == 0) {
												f.set(dx / Math.abs(dx) * FORCE_DEF_TB * FORCEX, 0);
											} else {
												f.set(dx / Math.abs(dx) * FORCE_DEF_TB * FORCEX, Math.abs(dy) / dy * Math.abs(dy) / Math.abs(dx) * FORCE_DEF_TB * FORCEY);
											}
										} else {
											if (dx == 0) {
												f.set(0, Math.abs(dy) / dy * FORCE_DEF_TB * FORCEY);
											} else {
												f.set(Math.abs(dx) / dx * Math.abs(dx) / Math.abs(dy) * FORCE_DEF_TB * FORCEX, Math.abs(dy) / dy * FORCE_DEF_TB * FORCEY);
											}
										}

 										// In Box2D, putting a body to sleep clears its velocities
 										// and pending force, so after waking it the blast starts
 										// the body from rest.
 										b2.setAwake(false);
										b2.setAwake(true);

										// The force acts at the centre of mass, so it adds no
										// spin. It lasts only one step, so the push it gives grows
										// with that step's dt.
										b2.applyForce(f, b2.getWorldCenter());

									}
								}
							}
						}
					} else if (((TimeBombSprite) myActor.sprite).m_bExplode_done) {
						
						// Once the sprite reports its explosion finished, the body and bomb sprite
						// are removed. The break ends the body loop for this frame, so later
						// bodies are synced on the next one.
						world.destroyBody(b);
						removeChild(((TimeBombSprite) myActor.sprite).m_spBomb, true);
						break;
					}
				}
				// tnt bomb
				else if (myActor.nTmpType == GC.tt_tntbomb130 || myActor.nTmpType == GC.tt_tntbomb160) {
					((TNTBombSprite) myActor.sprite).m_spBomb.setPosition(b.getPosition().x * GB.PTM_RATIO, b.getPosition().y * GB.PTM_RATIO);

					((TNTBombSprite) myActor.sprite).m_spBomb.setRotation(-1 * ccMacros.CC_RADIANS_TO_DEGREES(b.getAngle()));

					// Follows the same sequence as the time bomb, using FORCE_DEF_TNT: a body
					// straight above at 60 px gets (0, 250 * FORCEY).
					if (((TNTBombSprite) myActor.sprite).m_bExplode && !((TNTBombSprite) myActor.sprite).m_bExploding) {
						
						SoundEngine.sharedEngine().playEffect(CCDirector.sharedDirector().getActivity().getApplicationContext(),
				 				R.raw.tnt);
						((TNTBombSprite) myActor.sprite).m_bExploding = true;

						CutRopeByTag(myActor.nTagName);

						b.setType(BodyDef.BodyType.StaticBody);
						b.setActive(false);
						Body b2 = null;
						SpriteInfo s2 = null;
						
						Iterator<Body> arrayBody2 = world.getBodies();

						while (arrayBody2.hasNext()) {
							b2 = arrayBody2.next();

							if (b2.getUserData() != null) {
								s2 = (SpriteInfo) b2.getUserData();

								CGPoint pos1 = CGPoint.ccp(b.getPosition().x * GB.PTM_RATIO, b.getPosition().y * GB.PTM_RATIO);
								CGPoint pos2 = CGPoint.ccp(b2.getPosition().x * GB.PTM_RATIO, b2.getPosition().y * GB.PTM_RATIO);

								float dis = CGPoint.ccpDistance(pos1,pos2);
								Vector2 f = new Vector2();

								// Besides the distance band, tt_tntbomb130 reaches every tt_rod167
								// body at any distance.
								if (((dis < (80 * GB.g_fScaleX) && dis > (10 * GB.g_fScaleX)))
										|| (myActor.nTmpType == GC.tt_tntbomb130 && s2.nTmpType == GC.tt_rod167)) {

									// timebomb or tnt bomb trigger
									if (s2.nTmpType == GC.tt_timebomb || s2.nTmpType == GC.tt_timebomb_nstatic) {
										if (!((TimeBombSprite) s2.sprite).m_bTouched)
											((TimeBombSprite) s2.sprite).setActive();
									} else if (s2.nTmpType == GC.tt_tntbomb130 || s2.nTmpType == GC.tt_tntbomb160) {
										if (!((TNTBombSprite) s2.sprite).m_bExplode)
											((TNTBombSprite) s2.sprite).setActive();
									}

									if (s2.bDynamic) {
										float dx = pos2.x - pos1.x;
										float dy = pos2.y - pos1.y;

										if (Math.abs(dx) > Math.abs(dy)) {
											if (dy == 0) {
												f.set(dx / Math.abs(dx) * FORCE_DEF_TNT * FORCEX, 0);
											} else {
												f.set(dx / Math.abs(dx) * FORCE_DEF_TNT * FORCEX, Math.abs(dy) / dy * Math.abs(dy) / Math.abs(dx) * FORCE_DEF_TNT * FORCEY);
											}
										} else {
											if (dx == 0) {
												f.set(0, Math.abs(dy) / dy * FORCE_DEF_TNT * FORCEY);
											} else {
												f.set(Math.abs(dx) / dx * Math.abs(dx) / Math.abs(dy) * FORCE_DEF_TNT * FORCEX, Math.abs(dy) / dy * FORCE_DEF_TNT * FORCEY);
											}
										}

 										b2.setAwake(false);
										b2.setAwake(true);

										b2.applyForce(f, b2.getWorldCenter());

									}
								}					
							}
						}
							
					} else if (((TNTBombSprite) myActor.sprite).m_bExplode_done) {
						world.destroyBody(b);
						removeChild(((TNTBombSprite) myActor.sprite).m_spBomb, true);
						break;
					}
				}
				
				// arrow
				else if (myActor.nTmpType == GC.tt_arrow) {					
					((ArrowSprite) myActor.sprite).m_spArrow.setPosition(b.getPosition().x * GB.PTM_RATIO, b.getPosition().y * GB.PTM_RATIO);
					((ArrowSprite) myActor.sprite).m_spArrow.setRotation(-1 * ccMacros.CC_RADIANS_TO_DEGREES(b.getAngle()));
										
					
					// An arrow acts only after GB.g_gsArrowedTag holds a body's tag. It then
					// becomes static and inactive, and pushes only the dynamic body with that tag
					// by the arrow's slot vector, whatever the distance.
					if (((ArrowSprite) myActor.sprite).m_bExplode && !((ArrowSprite) myActor.sprite).m_bExploding && GB.g_gsArrowedTag != 114) {
						
						((ArrowSprite) myActor.sprite).m_bExploding = true;
						
						b.setType(BodyDef.BodyType.StaticBody);
						b.setActive(false);
						Body b2 = null;
						SpriteInfo s2 = null;
						 int idx;
						 Vector2 f;
						Iterator<Body> arrayBody2 = world.getBodies();

						while (arrayBody2.hasNext()) {
							b2 = arrayBody2.next();

							if (b2.getUserData() != null) {
								s2 = (SpriteInfo) b2.getUserData();
								
								
								if ((s2.nTagName == GB.g_gsArrowedTag) && s2.bDynamic) {
									 // Writing 114 back at once lets only one body receive the
									 // push per firing.
									 GB.g_gsArrowedTag = 114;									
									 // Arrow tags start at 68, so tags 68, 69 and 70 select
									 // m_vArrowForce[0..2]. The array has only three slots, so a
									 // level may use at most three arrow tags from 68 upward.
									 idx = myActor.nTagName - GC.ARROW1;
									 
									 b2.setAwake(false);
									 b2.setAwake(true);
									 
									 // With a slot of (0, 350), the push is (0, 350 * FORCEY) at
									 // the target's centre of mass.
									 f = new Vector2(m_vArrowForce[idx].x * FORCEX, m_vArrowForce[idx].y * FORCEY);
									 b2.applyForce(f, b2.getWorldCenter());
										                                   
								}
							 	
							}
						}						
					} else if (((ArrowSprite) myActor.sprite).m_bExplode_done) {
						// A spent arrow is removed the same way as a spent bomb, and the break
						// again ends this frame's body loop.
						world.destroyBody(b);
						removeChild(((ArrowSprite) myActor.sprite).m_spArrow, true);
						break;						
					}
				}
				else // normal object
				{
					// Plain bodies move their own sprite, with the same unit and angle conversion.
					myActor.sprite.setPosition(b.getPosition().x * GB.PTM_RATIO, b.getPosition().y * GB.PTM_RATIO);
					myActor.sprite.setRotation(-1
							* ccMacros.CC_RADIANS_TO_DEGREES(b.getAngle()));
				}

				// Bodies tagged CARTROLL1 or CARTROLL2 get a clockwise angular impulse every
				// frame, -25 or -2.4 times FORCEX. The sleep toggle clears their velocities first
				// each frame, so the spin each frame is this impulse divided by the body's
				// rotational inertia, a steady rate rather than one that keeps rising.
				if (myActor.nTagName == GC.CARTROLL1) {

					b.setAwake(false);
					b.setAwake(true);
					b.applyAngularImpulse(-25 * FORCEX);
				} else if (myActor.nTagName == GC.CARTROLL2) {
					b.setAwake(false);
					b.setAwake(true);
					b.applyAngularImpulse(-2.4f * FORCEX);
				}
				
								
				
				// tt_turbin6 bodies get the same treatment with -1 * FORCEX, and the pivot added
				// by addNormalSprite keeps them turning in place.
				if (myActor.nTmpType == GC.tt_turbin6) {					
					b.setAwake(false);
					b.setAwake(true);
					b.applyAngularImpulse(-1 * FORCEX);
				} 
			}
		}
		
		// Ropes update after the step, so they follow this frame's body positions.
		for (int i = 0; i < m_ropeArray.size(); i++) { m_ropeArray.elementAt(i).update(dt); }
	
		// Completion is checked every frame until dispGameDone sets m_bGameDone. A set m_bGameOver
		// ends the frame here, skipping the ship logic as well.
		if (!m_bGameDone) {

			if (m_bGameOver) {
				return;
			}

			// check level complete
			if (isValidGameDone()) {
				dispGameDone();

			} 
		}


		// Outbound run: once GB.g_bCreateViking is true and no run is active or already done, the
		// ship sails right, with shipAni_Non moving it every 0.1 s.
		if (!GB.g_bVikingRunning && GB.g_bCreateViking && !m_bShipGoneRight) {
			
			SoundEngine.sharedEngine().playEffect(CCDirector.sharedDirector().getActivity().getApplicationContext(),
	 				R.raw.viking);
			
			GB.g_bVikingRunning = true;

			m_nShipIdx = 0;			
			m_pShipSprite.runAction(aniRepeat);
			schedule("shipAni_Non", 0.1f);

		} else if (!GB.g_bVikingRunning && m_bShipGoneRight
				&& m_nGotBoxNum < GB.g_nBoxNum && GB.g_bBox1Drop && GB.g_bBox2Drop) {
			// Return run: after the ship has left on the right, if boxes are still owed and both
			// GB drop flags are true, it sails back left through shipAni_Picked1. Both flags are
			// required even in one-box levels.
			GB.g_bVikingRunning = true;
			m_nShipDirection = -1;
			m_nShipIdx = 0;

			m_pShipSprite.runAction(aniRepeat);
			schedule("shipAni_Picked1", 0.1f);
		}
	}

	/**
	 * Called every 0.1 s until dispGameDone unschedules it; 1000 points reach 0 after 100 seconds
	 * and stay there.
	 */
	public void onScore(float dt) {
		m_nScore--;

		if (m_nScore < 0) {
			m_nScore = 0;
		}

		lblScore.setString("SCORE  " + String.valueOf(m_nScore));
	}

	/**
	 * Turns a SpriteInfo into a displayed sprite plus a Box2D body whose user data is that
	 * SpriteInfo. update, the tag searches and the touch handlers all find objects through this
	 * link.
	 */
	public void addNormalSprite(SpriteInfo info) {
		CCSprite sprite;

		// Bombs and arrows wrap the drawn sprite, so their child sprite is the one added, placed
		// and scaled here.
		if(info.nTmpType == GC.tt_timebomb || info.nTmpType == GC.tt_timebomb_nstatic)// time-bomb
    			sprite = ((TimeBombSprite)info.sprite).m_spBomb;
		else if(info.nTmpType == GC.tt_tntbomb130 || info.nTmpType == GC.tt_tntbomb160) // tntbomb
    			sprite = ((TNTBombSprite)info.sprite).m_spBomb;
		else if(info.nTmpType == GC.tt_arrow) // arrow
                    sprite = ((ArrowSprite)info.sprite).m_spArrow;
        else
        	    sprite = info.sprite;

		sprite.setRotation(info.rRotate);

		// z 3 puts objects above the ropes at 1 and below the ship at 4.
		addChild(sprite, 3);
		sprite.setPosition(CGPoint.ccp(info.x, info.y));  // set world pos

		// Circles take the x factor on both axes, so they stay round on screens whose x and y
		// scales differ.
		if (info.bCircle) {
			sprite.setScale(GB.g_fScaleX); // adjust world scale
		} else {
			sprite.setScaleX(GB.g_fScaleX); // adjust world scale
			sprite.setScaleY(GB.g_fScaleY); // adjust world scale
		}

		// nTmpType indexes the template list, and the template's nPhysicsType indexes the physics
		// list, so both must be valid positions.
		TemplateDefInfo tmpInfo = GB.g_templateDefMgr.m_TmpDefsInfoArray
				.elementAt(info.nTmpType);

		// get physical info
		int physicsType = tmpInfo.nPhysicsType;
		PhysicalTypeInfo physicalinfo = GB.g_physicalTypeMgr.m_physicalInfoArray
				.elementAt(physicsType);

		BodyDef bodyDef = new BodyDef(); // Define another box body
		bodyDef.type = info.bDynamic ? BodyDef.BodyType.DynamicBody
				: BodyDef.BodyType.StaticBody;
		
		// Box2D positions are in metres at 32 pixels per metre. Every sprite/body sync in this
		// class multiplies or divides by PTM_RATIO; for example, a sprite at x=320 px becomes a body
		// at x=10.
		bodyDef.position.set(info.x / GB.PTM_RATIO, info.y / GB.PTM_RATIO);

		// For cached shapes, the sprite's anchor moves to the shape's anchor, so the sprite turns
		// around the same point as the body origin.
		switch (info.nTmpType) { // shapes loaded from the shape cache
		case GC.tt_cart49:
			info.sprite.setAnchorPoint(GB2ShapeCache.sharedShapeCache().anchorPointForShape("cart49"));
			break;
		case GC.tt_cart66:
			info.sprite.setAnchorPoint(GB2ShapeCache.sharedShapeCache().anchorPointForShape("cart66"));
			break;
		case GC.tt_cart66l:
			info.sprite.setAnchorPoint(GB2ShapeCache.sharedShapeCache().anchorPointForShape("cart66l"));
			break;
		case GC.tt_cart76:
			info.sprite.setAnchorPoint(GB2ShapeCache.sharedShapeCache().anchorPointForShape("cart76"));
			break;
		case GC.tt_rod118:
			info.sprite.setAnchorPoint(GB2ShapeCache.sharedShapeCache().anchorPointForShape("rod118"));
			break;
		case GC.tt_rod122:
			info.sprite.setAnchorPoint(GB2ShapeCache.sharedShapeCache().anchorPointForShape("rod122"));
			break;
		case GC.tt_rod135:
			info.sprite.setAnchorPoint(GB2ShapeCache.sharedShapeCache().anchorPointForShape("rod135"));
			break;
		case GC.tt_rod141:
			info.sprite.setAnchorPoint(GB2ShapeCache.sharedShapeCache().anchorPointForShape("rod141"));
			break;
		case GC.tt_rod167:
			info.sprite.setAnchorPoint(GB2ShapeCache.sharedShapeCache().anchorPointForShape("rod167"));
			break;
		case GC.tt_rodF124:
			info.sprite.setAnchorPoint(GB2ShapeCache.sharedShapeCache().anchorPointForShape("rodF124"));
			break;
		case GC.tt_rodT75:
			info.sprite.setAnchorPoint(GB2ShapeCache.sharedShapeCache().anchorPointForShape("rodT75"));
			break;
		case GC.tt_rodT162:
			info.sprite.setAnchorPoint(GB2ShapeCache.sharedShapeCache().anchorPointForShape("rodT162"));
			break;
		case GC.tt_turbin4:
			info.sprite.setAnchorPoint(GB2ShapeCache.sharedShapeCache().anchorPointForShape("turbine4"));
			break;
		case GC.tt_turbin6:
			info.sprite.setAnchorPoint(GB2ShapeCache.sharedShapeCache().anchorPointForShape("turbine6"));
			break;

		default:
			break;
		}
		 
		bodyDef.angle = ccMacros.CC_DEGREES_TO_RADIANS(info.rRotate);

		// The body's user data is set before its fixtures; every tag lookup and the per-frame sync
		// depend on it.
		Body ballBody = world.createBody(bodyDef);
		ballBody.setUserData(info);

		// Cached shapes get fixtures scaled to the drawn sprite. Every other type gets one circle
		// or box built from its template size and physics settings.
		switch (info.nTmpType) {
		case GC.tt_cart49:
			GB2ShapeCache.sharedShapeCache().addScaledFixturesToBody(ballBody, "cart49", sprite);
			break;
		case GC.tt_cart66:
			GB2ShapeCache.sharedShapeCache().addScaledFixturesToBody(ballBody,"cart66", sprite);
			break;
		case GC.tt_cart66l:
			GB2ShapeCache.sharedShapeCache().addScaledFixturesToBody(ballBody,"cart66l", sprite);
			break;
		case GC.tt_cart76:
			GB2ShapeCache.sharedShapeCache().addScaledFixturesToBody(ballBody,"cart76", sprite);
			break;
		case GC.tt_rod118:
			GB2ShapeCache.sharedShapeCache().addScaledFixturesToBody(ballBody,"rod118", sprite);
			break;
		case GC.tt_rod122:
			GB2ShapeCache.sharedShapeCache().addScaledFixturesToBody(ballBody,"rod122", sprite);
			break;
		case GC.tt_rod135:
			GB2ShapeCache.sharedShapeCache().addScaledFixturesToBody(ballBody,"rod135", sprite);
			break;
		case GC.tt_rod141:
			GB2ShapeCache.sharedShapeCache().addScaledFixturesToBody(ballBody,"rod141", sprite);
			break;
		case GC.tt_rod167:
			GB2ShapeCache.sharedShapeCache().addScaledFixturesToBody(ballBody,"rod167", sprite);
			break;
		case GC.tt_rodF124:
			GB2ShapeCache.sharedShapeCache().addScaledFixturesToBody(ballBody,"rodF124", sprite);
			break;
		case GC.tt_rodT75:
			GB2ShapeCache.sharedShapeCache().addScaledFixturesToBody(ballBody,"rodT75", sprite);
			break;
		case GC.tt_rodT162:
			GB2ShapeCache.sharedShapeCache().addScaledFixturesToBody(ballBody,"rodT162", sprite);
			break;
		case GC.tt_turbin4:
			GB2ShapeCache.sharedShapeCache().addScaledFixturesToBody(ballBody,"turbine4", sprite);
			break;
		case GC.tt_turbin6:
			GB2ShapeCache.sharedShapeCache().addScaledFixturesToBody(ballBody,"turbine6", sprite);
			break;

		default:

			FixtureDef shapeDef = new FixtureDef();

			if (info.bCircle) {
				CircleShape circle = new CircleShape();
				circle.setRadius(tmpInfo.fWidth / GB.PTM_RATIO);
				shapeDef.shape = circle;
			} else {
				PolygonShape poly = new PolygonShape();
				// setAsBox takes half extents. Dividing by 64 is half of the size over 32 px, so a
				// 64 by 32 px template gives half extents of 1 by 0.5.
				poly.setAsBox(tmpInfo.fWidth / 64.0f, tmpInfo.fHeight / 64.0f);
				shapeDef.shape = poly;
			}

			shapeDef.density = physicalinfo.rDensity;
			shapeDef.friction = physicalinfo.rFriction;
			shapeDef.restitution = physicalinfo.rRestitution;

			ballBody.createFixture(shapeDef);
		}

		// pin rotating objects to a static anchor body
		if ((info.nTagName >= GC.ROLLWHEEL1 && info.nTagName <= GC.ROLLWHEEL8) || (info.nTmpType >= GC.tt_rod165 && info.nTmpType <= GC.tt_turbin6)) {
			BodyDef bodyDef1 = new BodyDef();

			bodyDef1.type = BodyDef.BodyType.StaticBody;
			bodyDef1.position.set(info.x / GB.PTM_RATIO, info.y / GB.PTM_RATIO);

			Body ballBody1 = world.createBody(bodyDef1);

			// zero-radius circle shape for the anchor
			FixtureDef shapeDef1 = new FixtureDef();
			CircleShape circle1 = new CircleShape();
			circle1.setRadius(0);
			shapeDef1.shape = circle1;
			ballBody1.createFixture(shapeDef1);

			RevoluteJointDef jointDef = new RevoluteJointDef();
			jointDef.initialize(ballBody1, ballBody,
					ballBody1.getWorldCenter());

			world.createJoint(jointDef);
		}
	}

	
	/**
	 * Pins tag1's body to tag2's body with a revolute joint. Both tags must already be placed, and
	 * with duplicate tags the last match wins. The local anchors set after initialize replace the
	 * computed ones: tag2's comes from its sprite's anchor point, and tag1's from (roffx, roffy)
	 * in scaled pixels. With g_fScaleY 1, an offset of (0, 15) is 15 / PTM_RATIO metres up.
	 */
	public void addConnect(int tag1, int tag2, float roffx, float roffy) {
		Body b1 = null;
		Body b2 = null;
		Body b;
		SpriteInfo s2 = null;

		Iterator<Body> arrayBody = world.getBodies();

		while (arrayBody.hasNext()) {
			b = arrayBody.next();
			if (b.getUserData() != null) {
				SpriteInfo myActor = (SpriteInfo) b.getUserData();
				if (myActor.nTagName == tag1) {
					b1 = b;
				} else if (myActor.nTagName == tag2) {
					b2 = b;
					s2 = myActor;
				}
			}
		}

		RevoluteJointDef jointDef = new RevoluteJointDef();
		
		// initialize also fixes the reference angle from the two bodies' current angles.
		jointDef.initialize(b2, b1, b2.getWorldCenter());
		
		jointDef.localAnchorA.set(s2.sprite.getAnchorPoint().x / GB.PTM_RATIO, s2.sprite.getAnchorPoint().y / GB.PTM_RATIO);
		jointDef.localAnchorB.set((GB.g_fScaleX * roffx) / GB.PTM_RATIO, (GB.g_fScaleY * roffy) / GB.PTM_RATIO);
		
		world.createJoint(jointDef);
	}
	
	/**
	 * Joins each wheel to the cart at the wheel's own centre, so the wheels rotate freely while
	 * carried. The joint definition can be reused because initialize resets its bodies and
	 * anchors. All three tags must already exist.
	 */
	public void addCartWheelConnect(int tag1, int tagWheel1, int tagWheel2) {
		Body bodyCart = null;
		Body bodyWheel1 = null;
		Body bodyWheel2 = null;
		Body b = null;
		Iterator<Body> arrayBody = world.getBodies();

		while (arrayBody.hasNext()) {
			b = arrayBody.next();
			if (b.getUserData() != null) {
				SpriteInfo myActor = (SpriteInfo) b.getUserData();
				if (myActor.nTagName == tag1) {
					bodyCart = b;
				} else if (myActor.nTagName == tagWheel1) {
					bodyWheel1 = b;
				} else if (myActor.nTagName == tagWheel2) {
					bodyWheel2 = b;
				}
			}
		}

		RevoluteJointDef jointDef = new RevoluteJointDef();
		
		jointDef.initialize(bodyWheel1, bodyCart, bodyWheel1.getWorldCenter());
		world.createJoint(jointDef);
		
		jointDef.initialize(bodyWheel2, bodyCart, bodyWheel2.getWorldCenter());
		world.createJoint(jointDef);
	}

	/**
	 * Returns o plus p rotated counter-clockwise by alpha radians: o (1, 1), p (1, 0) and alpha
	 * π/2 give (1, 2). A zero angle skips the trigonometry.
	 */
	Vector2 rotatePoint(Vector2 o, Vector2 p, double alpha) {
		Vector2 tp = new Vector2();

		if (alpha == 0)
			tp.set(o.x + p.x, o.y + p.y);
		else {
			float tmp1 = (float) (p.x * Math.cos(alpha));
			float tmp2 = (float) (p.y * Math.sin(alpha));

			tp.x = tmp1 - tmp2 + o.x;

			tmp1 = (float) (p.x * Math.sin(alpha));
			tmp2 = (float) (p.y * Math.cos(alpha));

			tp.y = tmp1 + tmp2 + o.y;
		}

		return tp;
	}

	/**
	 * Short form: the rope is anchored at tag1's body origin and at the given offset on tag2's
	 * body.
	 */
	public void addRopeConnect(int tag1, int tag2, float rOffsetX, float rOffsetY) {
		addRopeConnect(tag1, tag2, 0, 0, rOffsetX, rOffsetY);
	}
	
	/**
	 * Creates a rope joint and its drawn chain. The maximum length is the distance between the two
	 * anchor points at creation, so every rope starts taut: with zero offsets, bodies at (10, 5)
	 * and (10, 3) get a 2 m rope.
	 */
	public void addRopeConnect(int tag1, int tag2, float rOffsetX1,
			float rOffsetY1, float rOffsetX2, float rOffsetY2) {
	
		// Each rope gets its own sprite sheet at z 1, under the objects, tracked in
		// m_ropeBatchArray for releaseGame.
		CCSpriteSheet ropeBatch = CCSpriteSheet.spriteSheet("mychain.png");
		addChild(ropeBatch, 1);
		
		this.m_ropeBatchArray.add(ropeBatch);

		Vector2 tmp1 = null;
		Vector2 tmp2 = null;
		float angle1 = 0;
		float angle2 = 0;

		Body body1 = null;
		Body body2 = null;
		Body b;

		Iterator<Body> arrayBody = world.getBodies();

		while (arrayBody.hasNext()) {
			b = arrayBody.next();
			if (b.getUserData() != null) {
				SpriteInfo myActor = (SpriteInfo) b.getUserData();
				if (myActor.nTagName == tag1) {
					tmp1 = b.getPosition();
					angle1 = b.getAngle();
					body1 = b;
				} else if (myActor.nTagName == tag2) {
					tmp2 = b.getPosition();
					angle2 = b.getAngle();
					body2 = b;
				}
			}
		}

		RopeJointDef jd = new RopeJointDef();

		jd.bodyA = body1;
		jd.bodyB = body2;

		// Offsets are layout pixels scaled to the screen and converted to metres, then set as the
		// joint's local anchors.
		jd.localAnchorA.set((GB.g_fScaleX * rOffsetX1) / GB.PTM_RATIO, (GB.g_fScaleY * rOffsetY1) / GB.PTM_RATIO);
		jd.localAnchorB.set((GB.g_fScaleX * rOffsetX2) / GB.PTM_RATIO, (GB.g_fScaleY * rOffsetY2) / GB.PTM_RATIO);

		Vector2 rotOff1 = new Vector2((GB.g_fScaleX * rOffsetX1) / GB.PTM_RATIO, (GB.g_fScaleY * rOffsetY1)	/ GB.PTM_RATIO);
		Vector2 rotOff2 = new Vector2((GB.g_fScaleX * rOffsetX2) / GB.PTM_RATIO, (GB.g_fScaleY * rOffsetY2)	/ GB.PTM_RATIO);

		// Rotating the same offsets by each body's current angle gives the anchors' world
		// positions, which the length is measured between.
		Vector2 changetmp1 = rotatePoint(tmp1, rotOff1, angle1);
		Vector2 changetmp2 = rotatePoint(tmp2, rotOff2, angle2);

		jd.maxLength = changetmp1.dst(changetmp2);
		RopeJoint joint = (RopeJoint) world.createJoint(jd);

		// The VRope keeps the joint and its sheet; draw, update and the cutting code reach the
		// joint through it.
		VRope rope = new VRope(joint, ropeBatch);

		this.m_ropeArray.add(rope);
	}

	/**
	 * Wall tags GC.TOP through GC.LEFT already carry screen coordinates. Every other tag's
	 * position is mapped from layout coordinates with GB.getX and GB.getY, while rotation and
	 * flags pass through unchanged.
	 */
	public void setSpriteInfo(int spritetag, float nx, float ny, float rotate, boolean dynamic, int tmptype) {
		SpriteInfo info = new SpriteInfo();

		if( spritetag >= GC.TOP && spritetag <= GC.LEFT )
			info.setSpriteInfo(spritetag, nx, ny, rotate, dynamic, tmptype);
		else		
			info.setSpriteInfo(spritetag, GB.getX(nx), GB.getY(ny), rotate, dynamic, tmptype);

		addNormalSprite(info);
		
	}

	/**
	 * Removes rope sprites through VRope.removeSprites and empties m_ropeArray. The joints
	 * themselves are destroyed afterwards by releaseGame.
	 */
	public void removeRopes() {
		if (this.m_ropeArray.size() == 0) {
			return;
		}

		for (int i = 0; i < this.m_ropeArray.size(); i++) {
			this.m_ropeArray.elementAt(i).removeSprites();
			this.m_ropeArray.clear();
		}

		this.m_ropeArray.removeAllElements();
	}

	/**
	 * True once the ship has picked as many boxes as the level needs; with GB.g_nBoxNum 2, a
	 * single pickup is not enough.
	 */
	public boolean isValidGameDone() {
		return GB.g_nBoxNum == m_nGotBoxNum;
	}

	public void dispGameDone() {
		// m_bGameDone makes the body run once per level, even though update calls this every frame
		// after completion.
		if (!m_bGameDone) {			
			this.unschedule("onScore");

			// The total is summed over the first g_nCompleteGameLevel entries before the unlock
			// below. Finishing level 4 with g_nCompleteGameLevel 4 stores the score in entry 3 and
			// sums entries 0 to 3.
			GB.g_nTotalScore = 0;
			GB.g_nScores[GB.g_nTodoGameLevel - 1] = m_nScore;
			for (int i = 0; i < GB.g_nCompleteGameLevel; i++)
				GB.g_nTotalScore += GB.g_nScores[i];

			m_bGameDone = true;

			// The next level is unlocked only when it lies beyond current progress, so replaying
			// an earlier level never lowers it.
			if (GB.g_nTodoGameLevel + 1 > GB.g_nCompleteGameLevel)
				GB.g_nCompleteGameLevel = GB.g_nTodoGameLevel + 1;

			// After the last level, progress is clamped to LEVEL_COUNT and saved, and the level
			// menu replaces the scene instead of showing the panel. Because of this, onNext never
			// runs past the last level.
			if (GB.g_nCompleteGameLevel > GB.LEVEL_COUNT) {
				GB.g_nCompleteGameLevel = GB.LEVEL_COUNT;
				GB.g_nTodoGameLevel = GB.LEVEL_COUNT;

				GB.saveUserInfo();

				// game completed
				onLevel();

			} else {
				// Otherwise the panel labels get their scores, the panel slides to the centre in
				// 0.5 s, showButton runs at the end, and progress is saved at once.
				lblScore_e.setString(String.valueOf(m_nScore));
				lblTotalScore_e.setString(String.valueOf(GB.g_nTotalScore));

				CCMoveTo actionMove = CCMoveTo.action(0.5f, CGPoint.ccp(GB.g_fSW / 2, GB.g_fSH / 2));

				m_pLevelCompleteSprite_btn.runAction(CCSequence.actions(actionMove, CCCallFunc.action(this, "showButton")));

				GB.saveUserInfo();
			}
		}
	}

	public boolean ccTouchesBegan(MotionEvent event) {

		// The touch point is converted to GL coordinates, with the origin at the bottom left,
		// which is the space the sprites and stored positions use.
		CGPoint location = CCDirector.sharedDirector().convertToGL(CGPoint.ccp(event.getX(), event.getY()));

		// For each rope in turn, every joint's two bodies are offered to that rope's cutRope test.
		// The first hit removes that rope and its joint and ends the search, so one touch event
		// cuts at most one rope.
		for (int i = 0; i < this.m_ropeArray.size(); i++) {
			Iterator<Joint> jntArray = world.getJoints();

			boolean bBreak = false;
			Joint tmp;
			Body jointBody2;
			SpriteInfo myActor;
			while (jntArray.hasNext()) {
				tmp = jntArray.next();

				if (this.m_ropeArray.elementAt(i).cutRope(location,
						tmp.getBodyA(), tmp.getBodyB())) {
					this.m_ropeArray.elementAt(i).removeSprites();
					this.m_ropeArray.removeElementAt(i);
					jointBody2 = tmp.getBodyB();
					world.destroyJoint(tmp);

					myActor = (SpriteInfo) jointBody2.getUserData();
					
					// A static body tagged GC.R becomes dynamic once its rope is cut. Its
					// SpriteInfo is marked dynamic too, so blasts and arrows push it from then on.
					if (myActor.nTagName == GC.R && !myActor.bDynamic) {

						myActor.bDynamic = true;
						jointBody2.setType(BodyDef.BodyType.DynamicBody);										
												
					}
					
					SoundEngine.sharedEngine().playEffect(CCDirector.sharedDirector().getActivity().getApplicationContext(),
			 				R.raw.cutrope);
				 		
					bBreak = true;
					break;
				}
			}
			if (bBreak)
				break;
		}

		Body b;

		// Ice panels are hit-tested against the rectangle stored in their SpriteInfo, centred on
		// the x and y set when the panel was created. The bounds are strict, so a touch exactly on
		// an edge misses. A hit removes the sprite and the body.
		Iterator<Body> arrayBody = world.getBodies();

		while (arrayBody.hasNext()) {
			b = arrayBody.next();
			if (b.getUserData() != null) {
				SpriteInfo myActor = (SpriteInfo) b.getUserData();

				if (myActor.nTmpType == GC.tt_icepan || myActor.nTmpType == GC.tt_icepan1) {

					if (location.x > myActor.x - myActor.rWidth / 2
							&& location.x < myActor.x + myActor.rWidth / 2) {

						if (location.y > myActor.y - myActor.rHeight / 2
								&& location.y < myActor.y + myActor.rHeight
										/ 2) {

							removeChild(myActor.sprite, true);
							world.destroyBody(b);
							SoundEngine.sharedEngine().playEffect(CCDirector.sharedDirector().getActivity().getApplicationContext(),
					 				R.raw.icebreak);
						}
					}
				}
			}
		}

		// Returning true reports the touch as handled.
		return true;
	}
	

	// by tag
	void CutRopeByTag(int tag) {
		// Removes each rope whose rope test accepts a joint that has a body with the given tag.
		// Joints touching a body with no SpriteInfo, such as the pivot anchors from
		// addNormalSprite, are skipped. After a removal the index steps back, so the rope that
		// shifted into this slot is checked too. Bombs call this when they detonate, and the ship
		// calls it on a pickup.
		Body b1, b2;
		SpriteInfo m1, m2;
		boolean bdestroyed = false;
		for (int i = 0; i < this.m_ropeArray.size(); i++) {
			Iterator<Joint> jntArray = world.getJoints();

			while (jntArray.hasNext()) {
				Joint tmp = jntArray.next();

				VRope rope = this.m_ropeArray.elementAt(i);

				b1 = tmp.getBodyA();
				m1 = (SpriteInfo) b1.getUserData();			

				b2 = tmp.getBodyB();
				m2 = (SpriteInfo) b2.getUserData();
				
				
				if(m1==null || m2==null )
					continue;
				

					if (m1.nTagName == tag
							|| m2.nTagName == tag) {
						

						if (rope.isCorrectBody(b1, b2)) {							
	
							this.m_ropeArray.elementAt(i).removeSprites();
							this.m_ropeArray.removeElementAt(i);
	 						world.destroyJoint(tmp);
							
							bdestroyed = true;
							break;
						}
					}
			}
			if (bdestroyed) {
				bdestroyed = false;
				i--;
			}
		}
	}

	/**
	 * Runs the same rope cut and ice test as ccTouchesBegan on every move event, so dragging a
	 * finger across a rope cuts it.
	 */
	public boolean ccTouchesMoved(MotionEvent event) {

		CGPoint location = CCDirector.sharedDirector().convertToGL(
				CGPoint.ccp(event.getX(), event.getY()));

		for (int i = 0; i < this.m_ropeArray.size(); i++) {
			Iterator<Joint> jntArray = world.getJoints();

			boolean bBreak = false;
			Joint tmp;
			Body jointBody2;
			SpriteInfo myActor;
			while (jntArray.hasNext()) {
				tmp = jntArray.next();

				if (this.m_ropeArray.elementAt(i).cutRope(location,
						tmp.getBodyA(), tmp.getBodyB())) {
					this.m_ropeArray.elementAt(i).removeSprites();
					this.m_ropeArray.removeElementAt(i);
					jointBody2 = tmp.getBodyB();
					world.destroyJoint(tmp);

					myActor = (SpriteInfo) jointBody2.getUserData();
					if (myActor.nTagName == GC.R && !myActor.bDynamic) {

						myActor.bDynamic = true;
						jointBody2.setType(BodyDef.BodyType.DynamicBody);
					}

					SoundEngine.sharedEngine().playEffect(CCDirector.sharedDirector().getActivity().getApplicationContext(),
					 				R.raw.cutrope);
					bBreak = true;
					break;
				}
			}
			if (bBreak)
				break;
		}

		Body b;
		Iterator<Body> arrayBody = world.getBodies();

		while (arrayBody.hasNext()) {
			b = arrayBody.next();
			if (b.getUserData() != null) {
				SpriteInfo myActor = (SpriteInfo) b.getUserData();

				if (myActor.nTmpType == GC.tt_icepan || myActor.nTmpType == GC.tt_icepan1) {

					if (location.x > myActor.x - myActor.rWidth / 2
							&& location.x < myActor.x + myActor.rWidth / 2) {

						if (location.y > myActor.y - myActor.rHeight / 2
								&& location.y < myActor.y + myActor.rHeight
										/ 2) {

							removeChild(myActor.sprite, true);
							world.destroyBody(b);
							SoundEngine.sharedEngine().playEffect(CCDirector.sharedDirector().getActivity().getApplicationContext(),
							 				R.raw.icebreak);
						}
					}
				}
			}
		}

		return true;
	}

	/**
	 * Outbound leg, run every 0.1 s while the ship sails right with nothing on board. A box counts
	 * as caught when its sprite x lies strictly between the ship's x and x plus half the ship
	 * width. With the ship at 200 and 100 px wide, a box at 230 is caught and one at 260 is not.
	 */
	public void shipAni_Non(float dt) {
		if (GB.g_bBox1Drop
				&& !m_bBox1Picked
				&& m_sBox1.sprite.getPosition().x < (m_fShipPosX
						+ m_pShipSprite.getBoundingBox().size.width / 2)
				&& m_sBox1.sprite.getPosition().x > m_fShipPosX) {

			SoundEngine.sharedEngine().playEffect(CCDirector.sharedDirector().getActivity().getApplicationContext(),
	 				R.raw.pickbox0);
			
			// A catch counts the box, hides it, cuts its ropes, destroys its body, and hands over
			// to shipAni_Pick1 at the current position.
			m_nShipIdx = 0;
			m_nGotBoxNum++;
			m_bBox1Picked = true;
			m_sBox1.sprite.setVisible(false);

			schedule("shipAni_Pick1", 0.1f);
			CutRopeByTag(m_sBox1.nTagName);

			world.destroyBody(m_b2Box1);
			this.unschedule("shipAni_Non");
		}

		// The second box is considered only when the level needs more than one.
		if (GB.g_nBoxNum > 1
				&& GB.g_bBox2Drop
				&& !m_bBox2Picked
				&& m_sBox2.sprite.getPosition().x < (m_fShipPosX
						+ m_pShipSprite.getBoundingBox().size.width / 2)
				&& m_sBox2.sprite.getPosition().x > m_fShipPosX) {
			
			SoundEngine.sharedEngine().playEffect(CCDirector.sharedDirector().getActivity().getApplicationContext(),
	 				R.raw.pickbox1);
			
			m_nShipIdx = 0;
			m_nGotBoxNum++;
			m_bBox2Picked = true;
			m_sBox2.sprite.setVisible(false);

			schedule("shipAni_Pick1", 0.1f);
			CutRopeByTag(m_sBox2.nTagName);

			world.destroyBody(m_b2Box2);
			this.unschedule("shipAni_Non");
		}

		// Scale and position are rewritten on every tick; the ship runs at a fifth of the screen
		// height.
		m_pShipSprite.setScaleX(GB.g_fScaleX * SHIP_SCALE);
		m_pShipSprite.setScaleY(GB.g_fScaleY * SHIP_SCALE);

		m_pShipSprite.setPosition(m_fShipPosX, GB.g_fSH / 5);

		m_nShipIdx++;
		m_fShipPosX += SHIP_SPEED;

		// Once the ship is past the right edge by half its width, the run ends. m_bShipGoneRight
		// then lets update start the return run when both GB drop flags are set.
		if (m_fShipPosX > GB.g_fSW + m_pShipSprite.getBoundingBox().size.width
				/ 2) {
			m_bShipGoneRight = true;
			GB.g_bVikingRunning = false;
			m_pShipSprite.stopAllActions();
			this.unschedule("shipAni_Non");
		}

		// The counter only wraps here; in this phase the hand-over comes from a catch, not from
		// the counter.
		if (m_nShipIdx > 32) {
			m_nShipIdx = 0;
		}
	}

	/**
	 * Phase after a first catch: the ship keeps sailing right and can still catch a box, which
	 * switches the texture to ship0146 and moves on to shipAni_Pick2. After 40 ticks, about 4 s,
	 * without a catch it moves on to shipAni_Picked1.
	 */
	public void shipAni_Pick1(float dt) {

		if (GB.g_bBox1Drop
				&& !m_bBox1Picked
				&& m_sBox1.sprite.getPosition().x < (m_fShipPosX
						+ m_pShipSprite.getBoundingBox().size.width / 2)
				&& m_sBox1.sprite.getPosition().x > m_fShipPosX) {
			
			SoundEngine.sharedEngine().playEffect(CCDirector.sharedDirector().getActivity().getApplicationContext(),
	 				R.raw.pickbox2);
			
			m_nShipIdx = 0;
			m_nGotBoxNum++;
			m_sBox1.sprite.setVisible(false);
			m_bBox1Picked = true;

			schedule("shipAni_Pick2", 0.1f);
			m_pShipSprite.setTexture(CCTextureCache.sharedTextureCache()
					.addImage("ship/ship0146.png"));
			CutRopeByTag(m_sBox1.nTagName);

			world.destroyBody(m_b2Box1);

			this.unschedule("shipAni_Pick1");
		}

		if (GB.g_nBoxNum > 1
				&& GB.g_bBox2Drop
				&& !m_bBox2Picked
				&& m_sBox2.sprite.getPosition().x < (m_fShipPosX
						+ m_pShipSprite.getBoundingBox().size.width / 2)
				&& m_sBox2.sprite.getPosition().x > m_fShipPosX) {
			
			SoundEngine.sharedEngine().playEffect(CCDirector.sharedDirector().getActivity().getApplicationContext(),
	 				R.raw.pickbox0);
			
			m_nShipIdx = 0;
			m_nGotBoxNum++;
			m_sBox2.sprite.setVisible(false);
			m_bBox2Picked = true;

			schedule("shipAni_Pick2", 0.1f);
			CutRopeByTag(m_sBox2.nTagName);

			world.destroyBody(m_b2Box2);
			this.unschedule("shipAni_Pick1");
		}

		m_pShipSprite.setScaleX(GB.g_fScaleX * SHIP_SCALE);
		m_pShipSprite.setScaleY(GB.g_fScaleY * SHIP_SCALE);

		m_pShipSprite.setPosition(m_fShipPosX, GB.g_fSH / 5);

		m_nShipIdx++;
		m_fShipPosX += SHIP_SPEED;

		if (m_fShipPosX > GB.g_fSW + m_pShipSprite.getBoundingBox().size.width
				/ 2) {
			m_bShipGoneRight = true;
			GB.g_bVikingRunning = false;
			m_pShipSprite.stopAllActions();
			this.unschedule("shipAni_Pick1");
		}

		if (m_nShipIdx > 40) {
			m_nShipIdx = 0;
			schedule("shipAni_Picked1", 0.1f);
			this.unschedule("shipAni_Pick1");
		}

	}

	/**
	 * Leg that works in either direction. Heading right, the catch window is (x, x + w/2); heading
	 * left, it is (x - w/2, x), so a 100 px ship at 200 sailing left catches a box at 170. A catch
	 * hands over to shipAni_Pick2.
	 */
	public void shipAni_Picked1(float dt) {

		if (GB.g_bBox1Drop
				&& ((m_nShipDirection == 1 && !m_bBox1Picked
						&& m_sBox1.sprite.getPosition().x < (m_fShipPosX + m_pShipSprite
								.getBoundingBox().size.width / 2) && m_sBox1.sprite
						.getPosition().x > m_fShipPosX) || (m_nShipDirection == -1
						&& !m_bBox1Picked
						&& m_sBox1.sprite.getPosition().x > (m_fShipPosX - m_pShipSprite
								.getBoundingBox().size.width / 2) && m_sBox1.sprite
						.getPosition().x < m_fShipPosX))) {
			
			SoundEngine.sharedEngine().playEffect(CCDirector.sharedDirector().getActivity().getApplicationContext(),
	 				R.raw.pickbox1);
			
			m_nShipIdx = 0;
			m_nGotBoxNum++;
			m_sBox1.sprite.setVisible(false);
			m_bBox1Picked = true;

			schedule("shipAni_Pick2", 0.1f);
			CutRopeByTag(m_sBox1.nTagName);

			world.destroyBody(m_b2Box1);
			this.unschedule("shipAni_Picked1");
		}

		if (GB.g_nBoxNum > 1
				&& GB.g_bBox2Drop
				&& ((m_nShipDirection == 1 && !m_bBox2Picked
						&& m_sBox2.sprite.getPosition().x < (m_fShipPosX + m_pShipSprite
								.getBoundingBox().size.width / 2) && m_sBox2.sprite
						.getPosition().x > m_fShipPosX) || (m_nShipDirection == -1
						&& !m_bBox2Picked
						&& m_sBox2.sprite.getPosition().x > (m_fShipPosX - m_pShipSprite
								.getBoundingBox().size.width / 2) && m_sBox2.sprite
						.getPosition().x < m_fShipPosX))) {
			
			SoundEngine.sharedEngine().playEffect(CCDirector.sharedDirector().getActivity().getApplicationContext(),
	 				R.raw.pickbox2);
			
			m_nShipIdx = 0;
			m_nGotBoxNum++;
			m_sBox2.sprite.setVisible(false);
			m_bBox2Picked = true;

			schedule("shipAni_Pick2", 0.1f);
			CutRopeByTag(m_sBox2.nTagName);

			world.destroyBody(m_b2Box2);
			this.unschedule("shipAni_Picked1");
		}

		m_pShipSprite.setScaleY(GB.g_fScaleY * SHIP_SCALE);
		// The x scale takes the direction's sign, mirroring the ship while it heads left.
		m_pShipSprite.setScaleX(m_nShipDirection * GB.g_fScaleX *  SHIP_SCALE);

		m_pShipSprite.setPosition(m_fShipPosX, GB.g_fSH / 5);

		m_nShipIdx++;
		m_fShipPosX += SHIP_SPEED * m_nShipDirection;

		// Leaving on the right sets m_bShipGoneRight. Leaving on the left only stops the animation
		// and clears the running flag.
		if (m_nShipDirection == 1
				&& m_fShipPosX > GB.g_fSW
						+ m_pShipSprite.getBoundingBox().size.width / 2) {
			m_bShipGoneRight = true;
			GB.g_bVikingRunning = false;
			m_pShipSprite.stopAllActions();
			this.unschedule("shipAni_Picked1");
		} else if (m_nShipDirection == -1
				&& m_fShipPosX < -m_pShipSprite.getBoundingBox().size.width / 2) {
			GB.g_bVikingRunning = false;
			m_pShipSprite.stopAllActions();
			this.unschedule("shipAni_Picked1");
		}

		if (m_nShipIdx > 32) {
			m_nShipIdx = 0;
		}
	}

	/**
	 * Sails on for 40 ticks after a catch without testing for boxes, then hands over to
	 * shipAni_Picked2. Leaving the screen earlier ends the run instead.
	 */
	public void shipAni_Pick2(float dt) {

		m_pShipSprite.setScaleX(GB.g_fScaleX * m_nShipDirection * SHIP_SCALE);
		m_pShipSprite.setScaleY(GB.g_fScaleY * SHIP_SCALE);

		m_pShipSprite.setPosition(m_fShipPosX, GB.g_fSH / 5);

		m_nShipIdx++;
		m_fShipPosX += SHIP_SPEED * m_nShipDirection;

		if (m_nShipDirection == 1
				&& m_fShipPosX > GB.g_fSW
						+ m_pShipSprite.getBoundingBox().size.width / 2) {
			m_bShipGoneRight = true;
			GB.g_bVikingRunning = false;
			m_pShipSprite.stopAllActions();
			this.unschedule("shipAni_Pick2");
		} else if (m_nShipDirection == -1
				&& m_fShipPosX < -m_pShipSprite.getBoundingBox().size.width / 2) {
			m_pShipSprite.stopAllActions();
			GB.g_bVikingRunning = false;
			this.unschedule("shipAni_Pick2");
		}

		if (m_nShipIdx > 40) {
			m_nShipIdx = 0;
			schedule("shipAni_Picked2", 0.1f);
			this.unschedule("shipAni_Pick2");
		}
	}

	/**
	 * Final leg: the ship keeps moving in its direction with no catch test until it leaves the
	 * screen.
	 */
	public void shipAni_Picked2(float dt) {

		m_pShipSprite.setScaleX(GB.g_fScaleX * m_nShipDirection * SHIP_SCALE);
		m_pShipSprite.setScaleY(GB.g_fScaleY * SHIP_SCALE);

		m_pShipSprite.setPosition(m_fShipPosX, GB.g_fSH / 5);

		m_nShipIdx++;
		m_fShipPosX += SHIP_SPEED * m_nShipDirection;

		if (m_nShipDirection == 1
				&& m_fShipPosX > GB.g_fSW
						+ m_pShipSprite.getBoundingBox().size.width / 2) {
			m_bShipGoneRight = true;
			GB.g_bVikingRunning = false;
			this.unschedule("shipAni_Picked2");
		} else if (m_nShipDirection == -1
				&& m_fShipPosX < -m_pShipSprite.getBoundingBox().size.width / 2) {
			GB.g_bVikingRunning = false;
			m_pShipSprite.stopAllActions();
			this.unschedule("shipAni_Picked2");
		}

		if (m_nShipIdx > 32) {
			m_nShipIdx = 0;
		}
	}

	/**
	 * Called by the CCCallFunc at the end of the panel's slide. It moves the sliding image back
	 * above the screen and reveals the completion menu, the backdrop and both score labels.
	 */
	public void showButton() {
		m_pLevelCompleteSprite_btn
				.setPosition(
						GB.g_fSW / 2,
						GB.g_fSH
								+ m_pLevelCompleteSprite_btn
										.getBoundingBox().size.height / 2);

		m_pLevelCompleteMenu.setVisible(true);
		m_pLevelCompleteSprite_back.setVisible(true);
		lblScore_e.setVisible(true);
		lblTotalScore_e.setVisible(true);
	}

	/**
	 * Index 1 mutes sound effects. The choice is stored in GB.g_bSoundFlag, so refreshAudioBtn
	 * restores it in the next scene.
	 */
	public void onSound() {
		if (m_pSoundItem.selectedIndex() == 1) {
			SoundEngine.sharedEngine().setEffectsVolume(0f);
			GB.g_bSoundFlag = false;
		} else {
			SoundEngine.sharedEngine().setEffectsVolume(1f);
			GB.g_bSoundFlag = true;
		}
	}

	/**
	 * Same pattern for background music, through setSoundVolume and GB.g_bMusicFlag.
	 */
	public void onMusic() {
		if (m_pMusicItem.selectedIndex() == 1) {
			SoundEngine.sharedEngine().setSoundVolume(0f);
			GB.g_bMusicFlag = false;
		} else {
			SoundEngine.sharedEngine().setSoundVolume(1f);
			GB.g_bMusicFlag = true;
		}
	}

	/**
	 * A fresh GameScene rebuilds the same level from GB.g_nTodoGameLevel. The old layer's onExit
	 * releases its world when the scene is replaced.
	 */
	public void onRetry() {
		CCScene scene = CCScene.node();
		scene.addChild(new GameScene(), -1);

		CCDirector.sharedDirector().replaceScene(scene);
	}
 
	/**
	 * Returns to level selection; dispGameDone also calls this after the last level.
	 */
	public void onLevel() {
		CCScene scene = CCScene.node();
		scene.addChild(new LevelScene(), -1);

		CCDirector.sharedDirector().replaceScene(scene);
	}

	/**
	 * Opens GB.MORE_GAMES_URL with an ACTION_VIEW intent started from the director's activity.
	 */
	public void onMore() {
		CCDirector.sharedDirector().getActivity().startActivity(
				new Intent(Intent.ACTION_VIEW, Uri.parse(GB.MORE_GAMES_URL)));
	}

	/**
	 * Shows the help picture over the level; Help again hides it.
	 */
	public void onHelp() {
		// The help image is created on first use at z 7, above the playfield; after that it is
		// only shown or hidden.
		if (m_pHelpSprite == null) {
			m_pHelpSprite = CCSprite.sprite("gameutil/help.png");
			m_pHelpSprite.setScaleX(GB.g_fScaleX);
			m_pHelpSprite.setScaleY(GB.g_fScaleY);
			m_pHelpSprite.setPosition(GB.g_fSW / 2, GB.g_fSH / 2);
			addChild(m_pHelpSprite, 7);
		} else {
			m_pHelpSprite.setVisible(!m_pHelpSprite.getVisible());
		}
	}

	/**
	 * Advances the level and rebuilds the scene. dispGameDone shows this button only when another
	 * level exists.
	 */
	public void onNext() {
		GB.g_nTodoGameLevel++;
		
		CCScene scene = CCScene.node();
		scene.addChild(new GameScene(), -1);

		CCDirector.sharedDirector().replaceScene(scene);
	}

	/**
	 * Every 0.05 s, advances bomb and arrow timers by dt. The tag range decides the cast, so any
	 * tag in TIMEBOMB1..TIMEBOMB3, TNT1..TNT8 or ARROW1..ARROW5 must belong to a sprite of the
	 * matching type.
	 */
	public void bombSchedule(float dt) {

		Body b;
		Iterator<Body> arrayBody = world.getBodies();

		while (arrayBody.hasNext()) {
			b = arrayBody.next();
			if (b.getUserData() != null) {
				SpriteInfo myActor = (SpriteInfo) b.getUserData();
				if (myActor.nTagName >= GC.TIMEBOMB1 && myActor.nTagName <= GC.TIMEBOMB3)
					((TimeBombSprite) myActor.sprite).timeCnt(dt);
				else if (myActor.nTagName >= GC.TNT1 && myActor.nTagName <= GC.TNT8)
					((TNTBombSprite) myActor.sprite).timeCnt(dt);
				else if (myActor.nTagName >= GC.ARROW1 && myActor.nTagName <= GC.ARROW5)
					((ArrowSprite) myActor.sprite).timeCnt(dt);
			}
		}

	}

}
