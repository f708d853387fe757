/*
 * Shop screen that stacks a balance row above one row per coin pack, splitting the window height
 * evenly, and maps a touch's row back to a pack index for MainActivity.BuyItem.
 */
package com.solriria.scene;

import android.view.MotionEvent;

import com.solriria.doodleslotschamppro.MainActivity;
import com.solriria.logic.UserOptions;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.types.CGSize;

public class SceneShop extends CCLayer {

	// coins of each pack, in MainActivity.BuyItem's index order
	private static final int[] PACKS = { 225500, 105000, 36000, 18000, 9000, 3000, 1500 };
	// one row for the balance, then one row a pack
	private static final int ROWS = PACKS.length + 1;
	private final CGSize size = CCDirector.sharedDirector().winSize();

	public static CCScene scene() {
		CCScene scene = CCScene.node();
		scene.addChild(new SceneShop());
		return scene;
	}

	public SceneShop() {
		addRow(0, "Coins: " + UserOptions.getInstance().GetPoint());
		for (int i = 0; i < PACKS.length; i++) {
			addRow(i + 1, "Buy " + PACKS[i] + " coins");
		}
		setIsTouchEnabled(true);
	}

	private void addRow(int row, String text) {
		CCLabel label = CCLabel.makeLabel(text, "DroidSans", 20);
		// Label y grows upward: with 8 rows on an 800-high window, row 0 sits at 800*7.5/8 = 750
		// and row 7 at 50.
		label.setPosition(size.width / 2, size.height * (ROWS - row - 0.5f) / ROWS);
		addChild(label);
	}

	@Override
	public boolean ccTouchesBegan(MotionEvent event) {
		// Touch y grows downward, so on an 800-high window y=75 gives row 0 (the balance, ignored)
		// and y=725 gives row 7, which buys pack 6.
		int row = (int) (event.getY() * ROWS / size.height);
		if (row >= 1 && row < ROWS) {
			((MainActivity) CCDirector.sharedDirector().getActivity()).BuyItem(row - 1);
		}
		return true;
	}
}
