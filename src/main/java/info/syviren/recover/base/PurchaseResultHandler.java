package info.syviren.recover.base;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import java.util.List;

import app.premium.PremiumPrefs;

import app.billing.NoOpAcknowledgeListener;

import billing.AcknowledgePurchaseParams;
import billing.PurchaseResultListener;

/**
 * The purchase screen's purchase result: a paid purchase, or one already owned, makes the user
 * premium; a new one is acknowledged.
 */
public final class PurchaseResultHandler implements PurchaseResultListener {
    public final BillingManager manager;

    public PurchaseResultHandler(BillingManager manager) {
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
            manager.billingClient.acknowledgePurchase(params, new NoOpAcknowledgeListener());
        }
    }
}
