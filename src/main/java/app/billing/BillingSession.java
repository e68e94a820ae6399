/*
 * Holds the state of one premium-purchase attempt, shared by the listeners that showConsentDialog
 * wires together.
 */
package app.billing;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.ProductDetails;

/**
 * Billing session.
 */
public final class BillingSession {
	public interface ErrorListener {
	}

	public final ErrorListener errorListener;

	/**
	 * Null until product details arrive; while it is null, PurchaseClickListener reports error
	 * code 2.
	 */
	public ProductDetails productDetails;

	public BillingClient billingClient;

	public String productId;

	public BillingSession(String productId, BillingErrorReporter errorListener) {
		this.productId = productId;
		this.errorListener = errorListener;
	}
}
