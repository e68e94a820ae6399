package info.syviren.recover.base;

import com.android.billingclient.api.BillingResult;

import billing.ProductDetailsListener;
import billing.h_2;

import app.premium.PremiumTextUpdater;

import java.util.List;

/**
 * Keeps the purchase screen's product details and shows the product's name.
 */
public final class PurchaseProductDetailsListener implements ProductDetailsListener {
    public final BillingManager manager;

    public PurchaseProductDetailsListener(BillingManager manager) {
        this.manager = manager;
    }

    @Override
    public void onProductDetails(BillingResult result, List<h_2> details) {
        if (result.a != 0 || details.isEmpty()) {
            return;
        }
        manager.productDetails = details.get(0);
        PurchasesActivity.BillingListener listener = (PurchasesActivity.BillingListener) manager.listener;
        listener.outer.runOnUiThread(new PremiumTextUpdater(listener, new Billing.Product(details.get(0).name)));
    }
}
