/*
 * Shows the billing-disconnected toast in the activity of the BillingListener it holds. As a
 * Runnable, it can be posted to the UI thread from a billing callback.
 */
package info.syviren.recover.base;

import app.premium.ToastHelper;

import info.syviren.recover.R;

/**
 * Tells the user that the store's connection was lost.
 */
public final class BillingDisconnectedRunnable implements Runnable {
    public final PurchasesActivity.BillingListener listener;

    public BillingDisconnectedRunnable(PurchasesActivity.BillingListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        ToastHelper.showToast(listener.activity, R.string.billing_disconnected);
    }
}
