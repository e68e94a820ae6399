package d;

import app.premium.ToastHelper;

import info.syviren.recover.R;
import info.syviren.recover.base.PurchasesActivity;

/**
 * Tells the user that the product hasn't loaded yet.
 */
public final class l_2 implements Runnable {
    public final int kind;
    public final PurchasesActivity.BillingListener listener;

    public l_2(int kind, PurchasesActivity.BillingListener listener) {
        this.kind = kind;
        this.listener = listener;
    }

    @Override
    public void run() {
        ToastHelper.showToast(listener.outer, R.string.product_not_loaded);
    }
}
