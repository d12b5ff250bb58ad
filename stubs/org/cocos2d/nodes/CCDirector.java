// Stand-in for cocos2d-android (not served by any registry): only the members this game calls.
package org.cocos2d.nodes;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;

/**
 * Runs the scenes. Its frame loop is posted on the main Looper about 60 times a second; each
 * frame runs the running scene's timers and actions, switches to a scene given to replaceScene,
 * and calls draw(GL10) of the visible nodes.
 */
public class CCDirector {
	static final CCDirector sharedDirector_ = new CCDirector();
	static final long FRAME_MS = 16;

	Activity activity;
	Handler handler;
	CCScene runningScene;
	CCScene nextScene;
	boolean paused;
	long lastFrame;
	/** The menu that took the touch now going on, if any. */
	CCMenu touchedMenu;

	final Runnable frame = new Runnable() {
		public void run() {
			mainLoop();
			handler.postDelayed(this, FRAME_MS);
		}
	};

	public static CCDirector sharedDirector() {
		return sharedDirector_;
	}

	public void attachInView(View view) {
		// Keeps only the view's activity, unlike cocos2d, which also hooks its GL renderer to the
		// view.
		activity = (Activity) view.getContext();
	}

	public Activity getActivity() {
		return activity;
	}

	/** The full-screen window's size in pixels. */
	public CGSize winSize() {
		DisplayMetrics dm = activity.getResources().getDisplayMetrics();
		return CGSize.make(dm.widthPixels, dm.heightPixels);
	}

	/** A touch point, with its origin at the top left, in the scene's bottom-left space. */
	public CGPoint convertToGL(CGPoint p) {
		return CGPoint.ccp(p.x, winSize().height - p.y);
	}

	public CCScene getRunningScene() {
		return runningScene;
	}

	public void runWithScene(CCScene scene) {
		nextScene = scene;
		paused = false;
		startAnimation();
	}

	/** The scene changes at the start of the next frame. */
	public void replaceScene(CCScene scene) {
		nextScene = scene;
	}

	public void pause() {
		if (paused)
			return;
		paused = true;
		stopAnimation();
	}

	public void resume() {
		if (!paused)
			return;
		paused = false;
		startAnimation();
	}

	public void end() {
		stopAnimation();
		if (runningScene != null) {
			runningScene.onExit();
			runningScene.cleanup();
		}
		runningScene = null;
		nextScene = null;
	}

	void startAnimation() {
		stopAnimation();
		handler = new Handler(Looper.getMainLooper());
		lastFrame = SystemClock.uptimeMillis();
		handler.postDelayed(frame, FRAME_MS);
	}

	void stopAnimation() {
		if (handler != null)
			handler.removeCallbacks(frame);
	}

	void mainLoop() {
		long now = SystemClock.uptimeMillis();
		float dt = (now - lastFrame) / 1000f;
		lastFrame = now;
		CCNode scene = runningScene;
		if (scene != null) {
			scene.tick(dt);
			scene.stepActions(dt);
		}
		if (nextScene != null) {
			if (runningScene != null) {
				runningScene.onExit();
				runningScene.cleanup();
			}
			runningScene = nextScene;
			nextScene = null;
			touchedMenu = null;
			runningScene.onEnter();
		}
		if (runningScene != null)
			((CCNode) runningScene).visit(null);
	}

	/**
	 * A touch goes first to the topmost visible menu with an item under it, which keeps the touch to its
	 * end; otherwise to every visible layer that has touches enabled.
	 */
	public boolean onTouchEvent(MotionEvent event) {
		if (runningScene == null)
			return false;
		ArrayList<CCLayer> layers = new ArrayList<CCLayer>();
		collectTouchLayers(runningScene, layers);
		int action = event.getActionMasked();
		if (action == MotionEvent.ACTION_DOWN) {
			touchedMenu = null;
			for (int i = layers.size() - 1; i >= 0; i--) // the topmost menu first
				if (layers.get(i) instanceof CCMenu && ((CCMenu) layers.get(i)).ccTouchBegan(event)) {
					touchedMenu = (CCMenu) layers.get(i);
					return true;
				}
		}
		boolean end = action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL;
		if (touchedMenu != null) {
			if (action == MotionEvent.ACTION_MOVE)
				touchedMenu.ccTouchMoved(event);
			else if (end) {
				touchedMenu.ccTouchEnded(event);
				touchedMenu = null;
			}
			return true;
		}
		for (CCLayer l : layers) {
			if (l instanceof CCMenu)
				continue;
			if (action == MotionEvent.ACTION_DOWN)
				l.ccTouchesBegan(event);
			else if (action == MotionEvent.ACTION_MOVE)
				l.ccTouchesMoved(event);
			else if (end)
				l.ccTouchesEnded(event);
		}
		return true;
	}

	static void collectTouchLayers(CCNode node, List<CCLayer> out) {
		if (!node.visible)
			return;
		if (node instanceof CCLayer && ((CCLayer) node).isTouchEnabled())
			out.add((CCLayer) node);
		for (CCNode child : node.children)
			collectTouchLayers(child, out);
	}
}
