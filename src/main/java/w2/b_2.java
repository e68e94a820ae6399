package w2;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import java.util.List;

import app.premium.PremiumPrefs;

import billing.AcknowledgePurchaseParams;
import billing.PurchaseResultListener;

import info.syviren.recover.base.BillingManager;
import info.syviren.recover.base.PurchasesActivity;

/**
 * The purchase screen's purchase result: a paid purchase, or one already owned, makes the user
 * premium; a new one is acknowledged.
 */
public final class b_2 implements PurchaseResultListener {
    public final int kind;
    public final BillingManager manager;

    public b_2(int kind, BillingManager manager) {
        this.kind = kind;
        this.manager = manager;
    }

    @Override
    public void onPurchaseResult(BillingResult result, List purchases) {
        if ((result.a != 0 || purchases == null) && result.a != 7) {
            return;
        }
        PremiumPrefs.setPremium(((PurchasesActivity.BillingListener) manager.listener).outer, true);
        if (result.a == 0) {
            AcknowledgePurchaseParams params = new AcknowledgePurchaseParams();
            params.a = ((Purchase) purchases.get(0)).getPurchaseToken();
            manager.billingClient.acknowledgePurchase(params, new androidx.recyclerview.widget.b_2());
        }
    }
}
