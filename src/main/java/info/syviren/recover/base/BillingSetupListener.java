/*
 * Reacts to the billing client's connection result. On success it queries details for the single
 * in-app product "premium_recover", and the answer goes to a PurchaseProductDetailsListener built
 * on the same BillingManager. On disconnect it forwards to the manager's callback.
 */
package info.syviren.recover.base;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.google.common.collect.ImmutableList;

public final class BillingSetupListener implements BillingClientStateListener {
    public final BillingManager billingManager;

    public BillingSetupListener(BillingManager manager) {
        billingManager = manager;
    }

    @Override
    public final void onBillingSetupFinished(BillingResult setupBillingResult) {
        // Response code 0 is the billing library's OK. Any other setup result is ignored here, so
        // productDetails stays null and a purchase tap reports onProductNotLoaded.
        if (setupBillingResult.getResponseCode() == 0) {
            BillingManager manager = billingManager;
            QueryProductDetailsParams.Builder queryProductDetailsParamsBuilder = new QueryProductDetailsParams.Builder();
            QueryProductDetailsParams.Product.Builder productParamsBuilder = new QueryProductDetailsParams.Product.Builder();
            productParamsBuilder.productId = "premium_recover";
            productParamsBuilder.productType = "inapp";
            queryProductDetailsParamsBuilder.setProductList(ImmutableList.of(productParamsBuilder.build()));
            QueryProductDetailsParams queryProductDetailsParams = new QueryProductDetailsParams(queryProductDetailsParamsBuilder);
            // The manager's billingClient must already be set, as PurchasesActivity does before
            // startConnection. The query runs asynchronously.
            manager.billingClient.queryProductDetailsAsync(queryProductDetailsParams, new PurchaseProductDetailsListener(manager));
        }
    }

    @Override
    public final void onBillingServiceDisconnected() {
        // No reconnect is attempted here; PurchasesActivity's callback posts a runnable to the UI
        // thread.
        billingManager.listener.onBillingDisconnected();
    }
}
