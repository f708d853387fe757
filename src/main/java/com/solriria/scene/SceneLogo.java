/*
 * Opening scene that shows the app name centred on the screen and, while it is built, loads the
 * saved balance and time into UserOptions. The first touch marks the player as in the shop and
 * replaces this scene with the shop scene.
 */
package com.solriria.scene;

import android.view.MotionEvent;

import com.solriria.doodleslotschamppro.R;
import com.solriria.logic.UserOptions;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.types.CGSize;

public class SceneLogo extends CCLayer {

	public static CCScene scene() {
		CCScene scene = CCScene.node();
		scene.addChild(new SceneLogo());
		return scene;
	}

	public SceneLogo() {
		// Loading here, before SceneShop is built, lets the shop's balance row show the saved
		// coins.
		UserOptions.getInstance().load();
		CGSize size = CCDirector.sharedDirector().winSize();
		CCLabel logo = CCLabel.makeLabel(CCDirector.sharedDirector().getActivity().getString(R.string.app_name), "DroidSans", 48);
		logo.setPosition(size.width / 2, size.height / 2);
		addChild(logo);
		setIsTouchEnabled(true);
	}

	@Override
	public boolean ccTouchesBegan(MotionEvent event) {
		UserOptions.getInstance().setInShop(true);
		CCDirector.sharedDirector().replaceScene(SceneShop.scene());
		return true;
	}
}
