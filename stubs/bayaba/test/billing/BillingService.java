// Stand-in for the in-app billing service: binds to nothing and takes no payment. It answers at once
// through ResponseHandler: billing is supported for "inapp", a restore (counted) finds nothing, and a
// purchase is canceled unless a test's own call to setAnswerPaid(true) made it answer RESULT_OK.
package bayaba.test.billing;

import android.content.Context;

import bayaba.test.billing.Consts.ResponseCode;

public class BillingService {
	private static boolean sAnswerPaid;
	private static int sRestoreRequests;

	public static void setAnswerPaid(boolean paid) {
		sAnswerPaid = paid;
	}

	public static int getRestoreRequests() {
		return sRestoreRequests;
	}

	public void setContext(Context context) {
	}

	public void unbind() {
	}

	public boolean checkBillingSupported() {
		ResponseHandler.answer(new CheckBillingSupported(), ResponseCode.RESULT_OK);
		return true;
	}

	public boolean requestPurchase(String productId, String itemType, String developerPayload) {
		ResponseHandler.answer(new RequestPurchase(productId),
				sAnswerPaid ? ResponseCode.RESULT_OK : ResponseCode.RESULT_USER_CANCELED);
		return true;
	}

	public boolean restoreTransactions() {
		sRestoreRequests++;
		ResponseHandler.answer(new RestoreTransactions(), ResponseCode.RESULT_OK);
		return true;
	}

	abstract class BillingRequest {
		abstract void responseCodeReceived(PurchaseObserver observer, ResponseCode responseCode);
	}

	class CheckBillingSupported extends BillingRequest {
		void responseCodeReceived(PurchaseObserver observer, ResponseCode responseCode) {
			observer.onBillingSupported(responseCode == ResponseCode.RESULT_OK, "inapp");
		}
	}

	public class RequestPurchase extends BillingRequest {
		public final String mProductId;

		public RequestPurchase(String productId) {
			mProductId = productId;
		}

		void responseCodeReceived(PurchaseObserver observer, ResponseCode responseCode) {
			observer.onRequestPurchaseResponse(this, responseCode);
		}
	}

	public class RestoreTransactions extends BillingRequest {
		void responseCodeReceived(PurchaseObserver observer, ResponseCode responseCode) {
			observer.onRestoreTransactionsResponse(this, responseCode);
		}
	}
}
