// Stand-in for cocos2d-android (not served by any registry): only the members this game calls.
package org.cocos2d.opengl;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import org.cocos2d.nodes.CCDirector;

/** The activity's content view; it draws nothing and hands its touches to the director. */
public class CCGLSurfaceView extends View {
	/**
	 * A plain View here; cocos2d's is a GLSurfaceView.
	 */
	public CCGLSurfaceView(Context context) {
		super(context);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return CCDirector.sharedDirector().onTouchEvent(event);
	}
}
