package z0;

import app.premium.ToastHelper;

import info.syviren.recover.R;
import info.syviren.recover.base.PurchasesActivity;

/**
 * Tells the user that the store's connection was lost.
 */
public final class h_2 implements Runnable {
    public final int kind;
    public final PurchasesActivity.BillingListener listener;

    public h_2(int kind, PurchasesActivity.BillingListener listener) {
        this.kind = kind;
        this.listener = listener;
    }

    @Override
    public void run() {
        ToastHelper.showToast(listener.outer, R.string.billing_disconnected);
    }
}
