/*
 * Connection callbacks for the billing client started in showConsentDialog. A successful setup
 * asks for the details of the session's single product. A disconnect shows the error dialog, whose
 * OK button exits the app.
 */
package app.billing;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.google.common.collect.ImmutableList;

import info.syviren.recover.R;

public final class BillingListener implements BillingClientStateListener {
	public final BillingSession session;

	public BillingListener(final BillingSession session) {
		this.session = session;
	}

	@Override
	public final void onBillingSetupFinished(BillingResult result) {
		// 0 is the Play Billing OK code; any other setup result skips the query without a message,
		// so no details request is made.
		if (result.getResponseCode() == 0) {
			final QueryProductDetailsParams.Builder paramsBuilder = new QueryProductDetailsParams.Builder();

			QueryProductDetailsParams.Product.Builder productBuilder = new QueryProductDetailsParams.Product.Builder();
			productBuilder.productId = session.productId;
			// "inapp" requests a one-time product, which matches the one-time offer that
			// PurchaseClickListener reads.
			productBuilder.productType = "inapp";
			ImmutableList<QueryProductDetailsParams.Product> listOfProducts = ImmutableList.of(productBuilder.build());

			paramsBuilder.setProductList(listOfProducts);
			QueryProductDetailsParams params = new QueryProductDetailsParams(paramsBuilder);

			session.billingClient.queryProductDetailsAsync(params, new ConsentProductDetailsListener(session));
		}
	}

	@Override
	public final void onBillingServiceDisconnected() {
		ConsentManager.showMessage(ConsentManager.activity.getString(R.string.google_play_error) + ": Billing service disconnected.");
	}
}
