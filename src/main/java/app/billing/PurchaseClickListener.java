package app.billing;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;

public final class PurchaseClickListener implements View.OnClickListener {
	public final AlertDialog dialog;

	public PurchaseClickListener(final AlertDialog dialog) {
		this.dialog = dialog;
	}

	/**
	 * The dialog closes first. Without loaded product details, error 2 is reported and no purchase
	 * starts.
	 */
	@Override
	public void onClick(View v) {
		this.dialog.dismiss();
		BillingSession billingSession = ConsentManager.billingSession;
		Activity act = ConsentManager.activity;
		billing.h_2 productDetails = billingSession.productDetails;
		if (productDetails == null) {
			((BillingErrorReporter) billingSession.errorListener).showError(2);
			return;
		}
		billing.g_2.b_2.a_2 productParamsBuilder = new billing.g_2.b_2.a_2();
		productParamsBuilder.a = productDetails;
		// The offer token comes from the first offer details; if there are none it stays null and
		// the check below throws.
		if (productDetails.a() != null) {
			productDetails.a().getClass();
			productParamsBuilder.b = productDetails.a().b;
		}
		if (productParamsBuilder.a == null) {
			throw new NullPointerException("ProductDetails is required for constructing ProductDetailsParams.");
		}
		if (productParamsBuilder.b == null) {
			throw new NullPointerException("offerToken is required for constructing ProductDetailsParams.");
		}
		billing.g_2.b_2 productParams = new billing.g_2.b_2(productParamsBuilder);
		// The flow takes a list of exactly one product.
		p6.d_2 productParamsList = p6.c_2.n(productParams);
		billing.g_2.a_2 flowParamsBuilder = new billing.g_2.a_2();
		flowParamsBuilder.a = new ArrayList<>(productParamsList);
		billing.g_2 flowParams = flowParamsBuilder.a();
		billingSession.billingClient.A(act, flowParams);
	}
}
