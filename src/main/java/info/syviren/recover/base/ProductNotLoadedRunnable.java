/*
 * Shows the product-not-loaded toast in the BillingListener's activity. As a Runnable, it can go
 * to runOnUiThread from a billing callback thread.
 */
package info.syviren.recover.base;

import app.premium.ToastHelper;

import info.syviren.recover.R;

/**
 * Tells the user that the product hasn't loaded yet.
 */
public final class ProductNotLoadedRunnable implements Runnable {
    public final PurchasesActivity.BillingListener listener;

    public ProductNotLoadedRunnable(PurchasesActivity.BillingListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        ToastHelper.showToast(listener.activity, R.string.product_not_loaded);
    }
}
