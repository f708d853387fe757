/*
 * Robolectric tests that start MainActivity under a SoundPool shadow that records loaded resource
 * ids and autoPause calls, then drive the app through lifecycle calls, direct BuyItem calls and
 * touches dispatched to its GL view. UserOptions, the billing answer flag and the shadow's
 * counters are static and outlive a single test. For that reason each test starts with the shop
 * flag off and a zero balance, payment is switched off after each test, and counter checks compare
 * against values read at the test's start. Billing answers arrive as tasks posted to the main
 * looper, so tests idle the looper before asserting.
 */
package com.solriria.doodleslotschamppro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.media.SoundPool;
import android.os.Looper;
import android.view.MotionEvent;

import bayaba.test.billing.BillingService;

import com.solriria.logic.UserOptions;
import com.solriria.scene.SceneLogo;
import com.solriria.scene.SceneShop;

import java.lang.reflect.Field;
import java.util.Calendar;
import java.util.HashSet;
import java.util.Set;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import org.cocos2d.layers.CCScene;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCLabel;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSoundPool;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = MainActivityTest.RecordingSoundPool.class)
public class MainActivityTest {

	@Implements(SoundPool.class)
	public static class RecordingSoundPool extends ShadowSoundPool {
		/**
		 * A set, so the test checks only whether each id was loaded, not how often.
		 */
		static final Set<Integer> loaded = new HashSet<Integer>();
		static int autoPauses;

		@Implementation
		@Override
		protected int load(Context context, int resId, int priority) {
			loaded.add(resId);
			return super.load(context, resId, priority);
		}

		@Implementation
		protected void autoPause() {
			// Only counts the call; the shadow's own autoPause is not run.
			autoPauses++;
		}
	}

	private ActivityController<MainActivity> controller;
	private MainActivity activity;

	@Before
	public void start() {
		UserOptions.getInstance().setInShop(false);
		UserOptions.getInstance().SetPoint(0);
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
	}

	@After
	public void unpaid() {
		BillingService.setAnswerPaid(false);
	}

	private Object runningLayer() {
		return CCDirector.sharedDirector().getRunningScene().getChildren().get(0);
	}

	private String balanceLabel() {
		return ((CCLabel) ((SceneShop) runningLayer()).getChildren().get(0)).getString();
	}

	private void tapRow(int row) {
		// The shop has 8 rows (the balance plus 7 packs), so a tap at the middle of row r, in
		// downward touch y, lands on row r in SceneShop.
		float rowHeight = CCDirector.sharedDirector().winSize().height / 8;
		activity._glSurfaceView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, rowHeight * row + rowHeight / 2, 0));
		// Runs any billing answer the tap posted before the test asserts.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void startRunsLogoAndLoadsEverySound() throws Exception {
		assertTrue(runningLayer() instanceof SceneLogo);
		for (Field field : R.raw.class.getFields()) {
			assertTrue(field.getName(), RecordingSoundPool.loaded.contains(field.getInt(null)));
		}
	}

	@Test
	public void billingCheckAtStartAsksForRestore() {
		int restores = BillingService.getRestoreRequests();
		// Starts a second activity so the count can be compared with the value read just before
		// it.
		Robolectric.buildActivity(MainActivity.class).setup();
		assertEquals(restores + 1, BillingService.getRestoreRequests());
	}

	@Test
	public void socialPagesOpenTheirOwnPage() {
		activity.gotoFaceBook();
		assertPage("/facebook", shadowOf(activity).getNextStartedActivity());
		activity.gotoTwiter();
		assertPage("/twitter", shadowOf(activity).getNextStartedActivity());
	}

	private void assertPage(String page, Intent intent) {
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertTrue(intent.getDataString().endsWith(page));
	}

	@Test
	public void stopSavesTimeAndBalanceThatTheNextStartReadsBack() {
		TimeZone zone = TimeZone.getDefault();
		// Chooses an offset that makes the local time of day 15:00 now, whatever the real clock
		// reads, so the saved hour can be checked; at 09:00 UTC the offset is +6 hours.
		TimeZone.setDefault(new SimpleTimeZone((int) (15 * 3600000L - System.currentTimeMillis() % 86400000L), "PM"));
		UserOptions.getInstance().SetPoint(4321);
		controller.pause().stop();
		TimeZone.setDefault(zone);
		assertEquals(15, activity.loadInt("HH"));
		assertEquals(Calendar.getInstance().get(Calendar.YEAR), activity.loadInt("yyyy"));
		assertEquals(4321, activity.loadLong("Point"));

		// Zeroing the balance first shows that the 4321 displayed later comes from the new start's
		// load.
		UserOptions.getInstance().SetPoint(0);
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		// The tap reaches only the logo layer, which opens the shop, so nothing is bought.
		tapRow(3);
		assertEquals("Coins: 4321", balanceLabel());
	}

	@Test
	public void loadersGiveZeroForNamesNeverSaved() {
		assertEquals(0, activity.loadInt("never"));
		assertFalse(activity.loadBoolean("never"));
		assertEquals(0, activity.loadLong("never"));
		assertEquals(0f, activity.loadFloat("never"), 0f);
	}

	@Test
	public void tapOnAPackBuysThatPack() {
		// The first tap leaves the logo for the shop; the second, on row 7, buys pack 6 while
		// payment is answered as paid.
		tapRow(0);
		BillingService.setAnswerPaid(true);
		tapRow(7);
		assertEquals(1550, UserOptions.getInstance().GetPoint());
		assertEquals("Coins: 1550", balanceLabel());
	}

	@Test
	public void paidPurchaseAddsThatProductsPointsAndSavesThem() {
		BillingService.setAnswerPaid(true);
		activity.BuyItem(0);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(675000, UserOptions.getInstance().GetPoint());
		assertEquals(675000, activity.loadLong("Point"));
		// A paid answer also makes the shop the running scene, whereas the unpaid case below keeps
		// the logo scene.
		assertTrue(runningLayer() instanceof SceneShop);
	}

	@Test
	public void unpaidPurchaseChangesNothing() {
		CCScene logo = CCDirector.sharedDirector().getRunningScene();
		activity.BuyItem(2);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(0, UserOptions.getInstance().GetPoint());
		// The same scene object: an unpaid answer must not replace the scene.
		assertSame(logo, CCDirector.sharedDirector().getRunningScene());
	}

	@Test
	public void pauseStopsSoundAndBillingAnswersUntilResume() {
		int autoPauses = RecordingSoundPool.autoPauses;
		controller.pause();
		assertEquals(autoPauses + 1, RecordingSoundPool.autoPauses);
		assertTrue(CCDirector.sharedDirector().getIsPaused());
		BillingService.setAnswerPaid(true);
		// Even when answered as paid, a purchase made while paused adds no coins.
		activity.BuyItem(6);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(0, UserOptions.getInstance().GetPoint());

		controller.resume();
		assertFalse(CCDirector.sharedDirector().getIsPaused());
	}
}
