// Stand-in for the in-app billing service's constants: the answers and purchase states the game reads.
package bayaba.test.billing;

public class Consts {
	public enum ResponseCode {
		RESULT_OK, RESULT_USER_CANCELED
	}

	public enum PurchaseState {
		PURCHASED, CANCELED, REFUNDED
	}
}
