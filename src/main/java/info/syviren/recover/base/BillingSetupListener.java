package info.syviren.recover.base;

import com.android.billingclient.api.BillingResult;

import p6.c_2;

import billing.f_2;
import billing.k_2;

public final class BillingSetupListener implements f_2 {
    public final BillingManager billingManager;

    public BillingSetupListener(BillingManager manager) {
        billingManager = manager;
    }

    @Override
    public final void a(BillingResult setupBillingResult) {
        // Response code 0 is the billing OK code; any other result queries nothing.
        if (setupBillingResult.a == 0) {
            BillingManager manager = billingManager;
            k_2.a_2 queryProductDetailsParamsBuilder = new k_2.a_2();
            k_2.b_2.a_2 productParamsBuilder = new k_2.b_2.a_2();
            // Must match the product ID given to ConsentManager in LoadingActivity.
            productParamsBuilder.a = "premium_recover";
            productParamsBuilder.b = "inapp";
            queryProductDetailsParamsBuilder.a(c_2.n(productParamsBuilder.a()));
            k_2 queryProductDetailsParams = new k_2(queryProductDetailsParamsBuilder);
            manager.billingClient.B(queryProductDetailsParams, new PurchaseProductDetailsListener(manager));
        }
    }

    @Override
    public final void b() {
        // Forwards a disconnect straight to the purchase callback.
        billingManager.listener.onBillingDisconnected();
    }
}
