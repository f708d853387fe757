// Stand-in for the in-app billing service's observer: the game's callbacks, run on its Handler.
package bayaba.test.billing;

import android.app.Activity;
import android.os.Handler;

import bayaba.test.billing.BillingService.RequestPurchase;
import bayaba.test.billing.BillingService.RestoreTransactions;
import bayaba.test.billing.Consts.PurchaseState;
import bayaba.test.billing.Consts.ResponseCode;

public abstract class PurchaseObserver {
	private final Handler mHandler;

	/**
	 * The activity is ignored in this stub, unlike the Android billing sample's observer, which
	 * keeps it to launch the buy page.
	 */
	public PurchaseObserver(Activity activity, Handler handler) {
		mHandler = handler;
	}

	public abstract void onBillingSupported(boolean supported, String type);

	public abstract void onPurchaseStateChange(PurchaseState purchaseState, String itemId,
			int quantity, long purchaseTime, String developerPayload);

	public abstract void onRequestPurchaseResponse(RequestPurchase request, ResponseCode responseCode);

	public abstract void onRestoreTransactionsResponse(RestoreTransactions request, ResponseCode responseCode);

	void post(Runnable answer) {
		mHandler.post(answer);
	}
}
