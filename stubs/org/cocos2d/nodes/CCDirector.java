// Stand-in for the cocos2d-android engine's CCDirector: holds the view, the running scene and
// whether it is paused; renders nothing.
package org.cocos2d.nodes;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.View;

import org.cocos2d.layers.CCScene;
import org.cocos2d.types.CGSize;

public class CCDirector {
	private static CCDirector sharedDirector;
	private View view;
	private CCScene runningScene;
	private boolean isPaused;

	public static CCDirector sharedDirector() {
		if (sharedDirector == null) {
			sharedDirector = new CCDirector();
		}
		return sharedDirector;
	}

	public boolean attachInView(View view) {
		this.view = view;
		return true;
	}

	public Activity getActivity() {
		return (Activity) view.getContext();
	}

	public CGSize winSize() {
		DisplayMetrics metrics = view.getResources().getDisplayMetrics();
		return CGSize.make(metrics.widthPixels, metrics.heightPixels);
	}

	public void setDeviceOrientation(int orientation) {
	}

	public void setDisplayFPS(boolean displayFPS) {
	}

	public void setAnimationInterval(double interval) {
	}

	public void runWithScene(CCScene scene) {
		runningScene = scene;
	}

	/**
	 * This stub makes the new scene running at once; cocos2d makes it running only at the next
	 * drawn frame.
	 */
	public void replaceScene(CCScene scene) {
		runningScene = scene;
	}

	public CCScene getRunningScene() {
		return runningScene;
	}

	public void pause() {
		isPaused = true;
	}

	public void resume() {
		isPaused = false;
	}

	public boolean getIsPaused() {
		return isPaused;
	}

	public void end() {
		runningScene = null;
		view = null;
	}
}
