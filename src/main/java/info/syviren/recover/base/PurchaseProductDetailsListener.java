/*
 * Answers the purchase screen's product query. It keeps the first product's details on the
 * BillingManager and posts a PremiumTextUpdater carrying the product's name to the UI thread.
 */
package info.syviren.recover.base;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;

import app.premium.PremiumTextUpdater;

import java.util.List;

/**
 * Keeps the purchase screen's product details and shows the product's name.
 */
public final class PurchaseProductDetailsListener implements ProductDetailsResponseListener {
    public final BillingManager manager;

    public PurchaseProductDetailsListener(BillingManager manager) {
        this.manager = manager;
    }

    @Override
    public void onProductDetailsResponse(BillingResult result, List<ProductDetails> details) {
        // Code 0 is OK. On an error or an empty list nothing is stored and the shown text stays as
        // it was.
        if (result.getResponseCode() != 0 || details.isEmpty()) {
            return;
        }
        manager.productDetails = details.get(0);
        // manager.listener must be a PurchasesActivity.BillingListener, or the cast throws
        // ClassCastException.
        PurchasesActivity.BillingListener listener = (PurchasesActivity.BillingListener) manager.listener;
        // The billing callback may arrive off the main thread, so the view update goes through
        // runOnUiThread.
        listener.activity.runOnUiThread(new PremiumTextUpdater(listener, new Billing.Product(details.get(0).getName())));
    }
}
