/*
 * Hosts the game in a full-screen cocos2d GL view and wires in-app billing around it. onCreate
 * builds the view and sets up billing; onStart attaches the shared director and starts either the
 * shop or the logo scene, depending on the UserOptions shop flag. BuyItem turns a shop index into
 * a product id and requests the purchase. The inner observer's response callback then adds points
 * to UserOptions, saves them, sets the shop flag and switches to a new shop scene. onStop saves
 * the current time into UserOptions, ends the director and unbinds billing. The observer is
 * registered in onResume and unregistered in onPause.
 */
package com.solriria.doodleslotschamppro;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.Window;
import android.view.WindowManager;

import bayaba.test.billing.BillingService;
import bayaba.test.billing.Consts;
import bayaba.test.billing.PurchaseObserver;
import bayaba.test.billing.ResponseHandler;

import com.solriria.engine.SoundManager;
import com.solriria.logic.UserOptions;
import com.solriria.scene.SceneLogo;
import com.solriria.scene.SceneShop;

import java.util.Calendar;

import org.cocos2d.nodes.CCDirector;
import org.cocos2d.opengl.CCGLSurfaceView;

public class MainActivity extends Activity {

	private String encoding = "UTF-8";
	protected CCGLSurfaceView _glSurfaceView; // 씬을 담을 그릇
	private BillingService mBillingService;
	private GamePurchaseObserver mPurchaseObserver;
	private Handler mHandler;
	
	/**
	 * All the load helpers read this same private "PrefName" store and return 0 or false when the
	 * key is absent.
	 */
	public SharedPreferences getSharedPreferences() {		
		return getSharedPreferences("PrefName", Activity.MODE_PRIVATE);
	}
	public int loadInt(String name) {
		return getSharedPreferences("PrefName", Activity.MODE_PRIVATE).getInt(name, 0);
	}
	public boolean loadBoolean(String name) {
		return getSharedPreferences("PrefName", Activity.MODE_PRIVATE).getBoolean(name, false);
	}
	public long loadLong(String name){
		return getSharedPreferences("PrefName", Activity.MODE_PRIVATE).getLong(name, 0);
	}
	public float loadFloat(String name){
		return getSharedPreferences("PrefName", Activity.MODE_PRIVATE).getFloat(name, 0);
	}
		
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, or Android throws, so this must
		// stay ahead of the content view.
		requestWindowFeature(Window.FEATURE_NO_TITLE); // 타이틀바 없애기
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN); // 에너지바 없애기
		getWindow()
				.setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
						WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON); // 켰을상태 유지

		// The director attaches to this view in onStart, which Android always runs after onCreate.
		_glSurfaceView = new CCGLSurfaceView(this);// 씬을담을 그릇 생성
		setContentView(_glSurfaceView); // 그릇이 스렉커 입니다.
		
		InitBiling();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}

	@Override
	public void onStart() {
		super.onStart();
		CCDirector.sharedDirector().attachInView(_glSurfaceView); // 액티비티 씬을 av에 연결시킨다.
		CCDirector.sharedDirector().setDeviceOrientation(2); // 방향은 가로
		CCDirector.sharedDirector().setDisplayFPS(false); // 화면에 fps 표시 안 함
		CCDirector.sharedDirector()
				.setAnimationInterval(1.0f / 60.0f);// fps값 설정 60 fps

		SoundManager.getInstance().loadResource();
		// The logical window size is set before either scene below is built.
		UserOptions.getInstance().setWinWidth(480);
		UserOptions.getInstance().setWinHeight(320);

		// The purchase handler below sets this flag to true. When onStart runs again after a
		// successful purchase, the shop scene opens instead of the logo.
		if(UserOptions.getInstance().isInShop()){
			System.out.print("==============> isInShop");
			CCDirector.sharedDirector().runWithScene(SceneShop.scene());
		}
		else{
			System.out.print("==============> not isInShop");
			CCDirector.sharedDirector().runWithScene(SceneLogo.scene());
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		SoundManager.getInstance().stopBGM();
		// Paired with resume() in onResume, so the game loop only runs while the activity is in
		// the foreground.
		CCDirector.sharedDirector().pause();
		// Unregistering here and registering in onResume keeps billing callbacks limited to the
		// time the activity is in the foreground.
		ResponseHandler.unregister(mPurchaseObserver);
	}

	@Override
	public void onResume() {
		super.onResume();
		CCDirector.sharedDirector().resume();
		ResponseHandler.register(mPurchaseObserver);
		
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	public void onStop() {
		super.onStop();
		Calendar nowTime = Calendar.getInstance();
		
		int year = nowTime.get(Calendar.YEAR);
		// Calendar.MONTH is zero-based, so the stored month runs 0 to 11 and January is stored as
		// 0.
		int month = nowTime.get(Calendar.MONTH);
		int day = nowTime.get(Calendar.DAY_OF_MONTH);
		int hour = nowTime.get(Calendar.HOUR_OF_DAY);
		int minute = nowTime.get(Calendar.MINUTE);
		int seconds = nowTime.get(Calendar.SECOND);
						
		UserOptions.getInstance().Setyyyy(year);
		UserOptions.getInstance().SetMM(month);
		UserOptions.getInstance().Setdd(day);
		UserOptions.getInstance().SetHH(hour);
		UserOptions.getInstance().Setmm(minute);
		UserOptions.getInstance().Setss(seconds);
		
		System.out.println("================> SEC " +seconds );
		// Export runs after all six time fields are set, so they are saved together.
		UserOptions.getInstance().export();
		CCDirector.sharedDirector().end();
		mBillingService.unbind();
		
	}
	/**
	 * Opens the page in whatever app handles ACTION_VIEW. startActivity throws
	 * ActivityNotFoundException if no app does.
	 */
	public void gotoFaceBook(){
		Intent i = new Intent(Intent.ACTION_VIEW, 
				Uri.parse("http://social.sample-dev.example/facebook"));
 		startActivity(i);
	}
	public void gotoTwiter(){
		Intent i = new Intent(Intent.ACTION_VIEW, 
				Uri.parse("https://social.sample-dev.example/twitter"));
 		startActivity(i);
	}

	public void sendKaKaoMsg(){
	}

	/**
	 * The observer is registered before checkBillingSupported, so the support callback already has
	 * a receiver when it arrives.
	 */
	private void InitBiling(){
		mHandler = new Handler();
		mPurchaseObserver = new GamePurchaseObserver(mHandler);
		mBillingService = new BillingService();
		mBillingService.setContext(this);
		ResponseHandler.register(mPurchaseObserver);
		mBillingService.checkBillingSupported();
	}
	
	private static final int DIALOG_CANNOT_CONNECT_ID = 1;
    private static final int DIALOG_BILLING_NOT_SUPPORTED_ID = 2;
	
	/**
	 * Lower indexes map to larger packs: 6 requests the 1500coin product and 0 the 225500coin
	 * product. The result arrives later through onRequestPurchaseResponse, not from this call.
	 */
	public void BuyItem(int coinNum){
		
		String strItem = "";
		if(coinNum == 6){
			strItem = "kr.sampledev.doodleslotchamppro.1500coin";
		}
		else if(coinNum == 5){
			strItem = "kr.sampledev.doodleslotchamppro.3000coin";
		}
		else if(coinNum == 4){
			strItem = "kr.sampledev.doodleslotchamppro.9000coin";
		}
		else if(coinNum == 3){
			strItem = "kr.sampledev.doodleslotchamppro.18000coin";
		}
		else if(coinNum == 2){
			strItem = "kr.sampledev.doodleslotchamppro.36000coin";
		}
		else if(coinNum == 1){
			strItem = "kr.sampledev.doodleslotchamppro.105000coin";
		}
		else if(coinNum == 0){
			strItem = "kr.sampledev.doodleslotchamppro.225500coin";
		}
				
		System.out.print("==============> " + strItem);
		mBillingService.requestPurchase(strItem, "inapp", "REQUEST_PURCHASE");
		
	}
	
	/**
	 * Billing callbacks for this activity arrive here. It is built with the activity and the
	 * Handler created in InitBiling.
	 */
	private class GamePurchaseObserver extends PurchaseObserver {
		public GamePurchaseObserver(Handler handler) {
			super(MainActivity.this, handler);
		}

		/**
		 * 시작 시 결제 가능 정보
		 */
		@Override
		public void onBillingSupported(boolean supported, String type) {
			// A null type is handled the same as "inapp", and restore only runs when billing is
			// supported.
			if (type == null || type.equals("inapp")) {
				if (supported) {					
					// 이전에 구매한 것에 대해 복구
					mBillingService.restoreTransactions();
				}
			}
		}

		/**
		 * 결제 시 결과
		 */
		@Override
		public void onRequestPurchaseResponse(BillingService.RequestPurchase request,
				Consts.ResponseCode responseCode) {
			if (responseCode == Consts.ResponseCode.RESULT_OK) {	
				
				// The balance is read once, and at most one product id matches, so one credit is
				// applied. For example, the 1500coin pack credits 1550, taking a balance of 1000
				// to 2550, and the 225500coin pack credits 675000. An id that matches nothing
				// leaves the balance unchanged, but the export and scene switch below still
				// happen.
				long point = UserOptions.getInstance().GetPoint();
				if(request.mProductId.equals("kr.sampledev.doodleslotchamppro.1500coin")){
					point = point + 1550;
					UserOptions.getInstance().SetPoint(point);
				}
				if(request.mProductId.equals("kr.sampledev.doodleslotchamppro.3000coin")){
					point = point + 3300;
					UserOptions.getInstance().SetPoint(point);
				}
				if(request.mProductId.equals("kr.sampledev.doodleslotchamppro.9000coin")){
					point = point + 11700;
					UserOptions.getInstance().SetPoint(point);
				}
				if(request.mProductId.equals("kr.sampledev.doodleslotchamppro.18000coin")){
					point = point + 27000;
					UserOptions.getInstance().SetPoint(point);
				}
				if(request.mProductId.equals("kr.sampledev.doodleslotchamppro.36000coin")){
					point = point + 79200;
					UserOptions.getInstance().SetPoint(point);
				}
				if(request.mProductId.equals("kr.sampledev.doodleslotchamppro.105000coin")){
					point = point + 262500;
					UserOptions.getInstance().SetPoint(point);
				}
				if(request.mProductId.equals("kr.sampledev.doodleslotchamppro.225500coin")){
					point = point + 675000;
					UserOptions.getInstance().SetPoint(point);
				}
				
				// The new balance is exported before the shop flag is set and before the scene
				// changes.
				UserOptions.getInstance().export();
				UserOptions.getInstance().setInShop(true);
				System.out.print("==============> buy success");
				// A new shop scene replaces the current scene after a successful purchase.
				CCDirector.sharedDirector().replaceScene(SceneShop.scene());
				// 결제완료									
				
			} else if (responseCode == Consts.ResponseCode.RESULT_USER_CANCELED) {
				// 사용자 취소
			}
		}
		/**
		 * 구매 완료 후 구매 내역 정보
		 */
		@Override
		public void onPurchaseStateChange(Consts.PurchaseState purchaseState,
				String itemId, int quantity, long purchaseTime,
				String developerPayload) {
			switch (purchaseState) {
			case PURCHASED:
				break;
			case CANCELED:
				break;
			case REFUNDED:
				break;
			}
			
		}

		/**
		 * 결제 이력을 복구하고 난 후 결과
		 */
		@Override
		public void onRestoreTransactionsResponse(BillingService.RestoreTransactions request, Consts.ResponseCode responseCode) {
			if (responseCode == Consts.ResponseCode.RESULT_OK) {				
			}
		}
	}

	
}
