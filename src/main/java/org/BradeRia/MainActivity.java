package org.BradeRia;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import org.evnefen.R;
import org.cocos2d.layers.CCScene;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCSpriteFrame;
import org.cocos2d.nodes.CCSpriteFrameCache;
import org.cocos2d.nodes.CCTextureCache;
import org.cocos2d.opengl.CCGLSurfaceView;
import org.cocos2d.opengl.CCTexture2D;
import org.cocos2d.sound.SoundEngine;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGRect;
import org.cocos2d.types.CGSize;

/**
 * The launcher: a full-screen landscape cocos2d view attached to CCDirector. GB's screen figures
 * are set before anything reads them; then the physical and template tables are built, the saved
 * progress and the sprite frames are loaded, the music starts and the main menu runs.
 */
public class MainActivity extends Activity {
	CCGLSurfaceView mGLSurfaceView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Android requires window features to be requested before setContentView().
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		mGLSurfaceView = new CCGLSurfaceView(this);
		setContentView(mGLSurfaceView);
		CCDirector.sharedDirector().attachInView(mGLSurfaceView);

		// The art and the template sizes are drawn for a 480x320 screen; GB.getX/getY place the
		// levels in their own 640x480 layout.
		CGSize winSize = CCDirector.sharedDirector().winSize();
		GB.g_fSW = winSize.width;
		GB.g_fSH = winSize.height;
		// On an 800x480 screen the scales are 800/480 ≈ 1.667 and 480/320 = 1.5.
		GB.g_fScaleX = GB.g_fSW / 480.0f;
		GB.g_fScaleY = GB.g_fSH / 320.0f;

		// The scales must be set first, since setTmpDefInfo multiplies every template size by
		// g_fScaleX and g_fScaleY.
		PhysicalTypeMgr.createPhysicalTypeInfo();
		TemplateDefMgr.createTmpDefMgr();
		// This must come before the volume line below, which reads the saved g_bMusicFlag.
		GB.loadUserInfo();

		// Frames that the arrow and bomb sprites ask for by name.
		addSpriteFrames("arrow", 45);
		// TimeBombSprite asks for bomb0001 to bomb0003 and explosion0001 to explosion0008. These
		// counts must match those frames.
		addSpriteFrames("bomb", 3);
		addSpriteFrames("explosion", 8);

		// The music always starts and loops. A saved "music off" only mutes it through the volume.
		SoundEngine.sharedEngine().playSound(this, R.raw.back, true);
		SoundEngine.sharedEngine().setSoundVolume(GB.g_bMusicFlag ? 1f : 0f);

		CCScene scene = CCScene.node();
		scene.addChild(new MainScene(), -1);
		CCDirector.sharedDirector().runWithScene(scene);
	}

	/** Frames name0001.png and on, each from its own image under frames/. */
	void addSpriteFrames(String name, int count) {
		for (int i = 1; i <= count; i++) {
			// For example, ("arrow", 7) gives "arrow0007.png".
			String frameName = String.format("%s%04d.png", name, i);
			CCTexture2D tex = CCTextureCache.sharedTextureCache().addImage("frames/" + frameName);
			CGSize size = tex.getContentSize();
			// Each frame is the whole image, with no offset.
			CCSpriteFrameCache.sharedSpriteFrameCache().addSpriteFrame(
					CCSpriteFrame.frame(tex, CGRect.make(0, 0, size.width, size.height), CGPoint.zero()),
					frameName);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Paired with onResume, so the game loop and the music stop and start together.
		CCDirector.sharedDirector().pause();
		SoundEngine.sharedEngine().pauseSound();
	}

	@Override
	protected void onResume() {
		super.onResume();
		CCDirector.sharedDirector().resume();
		SoundEngine.sharedEngine().resumeSound();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		CCDirector.sharedDirector().end();
	}
}
