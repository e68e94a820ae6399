/*
 * Premium button: closes the dialog and launches the Play purchase flow for the product details
 * stored on ConsentManager's current BillingSession. It relies on showConsentDialog having created
 * that session and on the details query having filled productDetails. If the details are missing,
 * error code 2 goes to the session's reporter, whose dialog exits the app.
 */
package app.billing;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.ProductDetails;
import com.google.common.collect.ImmutableList;

import java.util.ArrayList;

public final class PurchaseClickListener implements View.OnClickListener {
	public final AlertDialog dialog;

	public PurchaseClickListener(final AlertDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		// Dismissing first means the dialog is gone whether the flow starts, an error dialog
		// appears, or an exception is thrown.
		this.dialog.dismiss();
		BillingSession billingSession = ConsentManager.billingSession;
		Activity act = ConsentManager.activity;
		ProductDetails productDetails = billingSession.productDetails;
		// While the details are null, the click only reports code 2. The cast always holds,
		// because BillingSession's constructor accepts only a BillingErrorReporter.
		if (productDetails == null) {
			((BillingErrorReporter) billingSession.errorListener).showError(2);
			return;
		}
		BillingFlowParams.ProductDetailsParams.Builder productParamsBuilder = new BillingFlowParams.ProductDetailsParams.Builder();
		productParamsBuilder.productDetails = productDetails;
		// Without one-time offer details no token is set, and the check below throws instead of
		// launching.
		if (productDetails.getOneTimePurchaseOfferDetails() != null) {
			productParamsBuilder.offerToken = productDetails.getOneTimePurchaseOfferDetails().getOfferToken();
		}
		if (productParamsBuilder.productDetails == null) {
			throw new NullPointerException("ProductDetails is required for constructing ProductDetailsParams.");
		}
		if (productParamsBuilder.offerToken == null) {
			throw new NullPointerException("offerToken is required for constructing ProductDetailsParams.");
		}
		BillingFlowParams.ProductDetailsParams productParams = new BillingFlowParams.ProductDetailsParams(productParamsBuilder);
		ImmutableList<BillingFlowParams.ProductDetailsParams> productParamsList = ImmutableList.of(productParams);
		BillingFlowParams.Builder flowParamsBuilder = new BillingFlowParams.Builder();
		flowParamsBuilder.productDetailsParamsList = new ArrayList<>(productParamsList);
		BillingFlowParams flowParams = flowParamsBuilder.build();
		// The BillingResult that launchBillingFlow returns is not read here.
		billingSession.billingClient.launchBillingFlow(act, flowParams);
	}
}
