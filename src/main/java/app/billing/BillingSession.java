package app.billing;

/**
 * Billing session.
 */
public final class BillingSession {
	public interface ErrorListener {
	}

	public final ErrorListener errorListener;

	/**
	 * Null until the details query fills it; a purchase tap before then reports error 2.
	 */
	public billing.h_2 productDetails;

	public billing.e_2 billingClient;

	public String productId;

	public BillingSession(String productId, BillingErrorReporter errorListener) {
		this.productId = productId;
		this.errorListener = errorListener;
	}
}
