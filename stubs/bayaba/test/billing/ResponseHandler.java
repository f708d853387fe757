// Stand-in for the in-app billing service's ResponseHandler: hands each answer to the registered
// observer, on its Handler; an answer while none is registered reaches nobody.
package bayaba.test.billing;

import bayaba.test.billing.BillingService.BillingRequest;
import bayaba.test.billing.Consts.ResponseCode;

public class ResponseHandler {
	private static PurchaseObserver sPurchaseObserver;

	public static synchronized void register(PurchaseObserver observer) {
		sPurchaseObserver = observer;
	}

	public static synchronized void unregister(PurchaseObserver observer) {
		sPurchaseObserver = null;
	}

	static synchronized void answer(final BillingRequest request, final ResponseCode responseCode) {
		final PurchaseObserver observer = sPurchaseObserver;
		if (observer != null) {
			observer.post(new Runnable() {
				public void run() {
					request.responseCodeReceived(observer, responseCode);
				}
			});
		}
	}
}
