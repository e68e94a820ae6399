package app.billing;

import com.android.billingclient.api.BillingResult;

import info.syviren.recover.R;

import billing.k_2;

public final class BillingListener implements billing.f_2 {
	public final BillingSession session;

	public BillingListener(final BillingSession session) {
		this.session = session;
	}

	@Override
	public final void a(BillingResult result) {
		// Only response code 0 continues; any other setup result is dropped without a message.
		if (result.a == 0) {
			final BillingSession session = this.session;

			final k_2.a_2 paramsBuilder = new k_2.a_2();

			k_2.b_2.a_2 productBuilder = new k_2.b_2.a_2();
			productBuilder.a = session.productId;
			// The product is queried as a one-time in-app purchase.
			productBuilder.b = "inapp";
			p6.d_2 listOfProducts = p6.c_2.n(productBuilder.a());

			paramsBuilder.a(listOfProducts);
			k_2 params = new k_2(paramsBuilder);

			session.billingClient.B(params, new ConsentProductDetailsListener(session));
		}
	}

	/**
	 * A lost connection ends in a message whose OK button exits the app.
	 */
	@Override
	public final void b() {
		ConsentManager.showMessage(ConsentManager.activity.getString(R.string.google_play_error) + ": Billing service disconnected.");
	}
}
