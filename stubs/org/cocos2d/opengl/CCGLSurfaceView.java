// Stand-in for the cocos2d-android engine's CCGLSurfaceView: a GLSurfaceView with no renderer that
// hands a touch down to the touch-enabled layers of the running scene.
package org.cocos2d.opengl;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.view.MotionEvent;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCNode;

public class CCGLSurfaceView extends GLSurfaceView {
	public CCGLSurfaceView(Context context) {
		super(context);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		CCScene scene = CCDirector.sharedDirector().getRunningScene();
		if (scene == null || event.getActionMasked() != MotionEvent.ACTION_DOWN) {
			return false;
		}
		for (CCNode node : scene.getChildren()) {
			if (node instanceof CCLayer && ((CCLayer) node).isTouchEnabled()) {
				((CCLayer) node).ccTouchesBegan(event);
			}
		}
		return true;
	}
}
