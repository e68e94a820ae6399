/*
 * Handles purchase updates for the purchase screen. OK with a purchase list, or
 * ITEM_ALREADY_OWNED, saves premium in PremiumPrefs. Only the OK case acknowledges the first
 * purchase through the manager's billing client.
 */
package info.syviren.recover.base;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;

import java.util.List;

import app.premium.PremiumPrefs;

import app.billing.NoOpAcknowledgeListener;

/**
 * The purchase screen's purchase result: a paid purchase, or one already owned, makes the user
 * premium; a new one is acknowledged.
 */
public final class PurchaseResultHandler implements PurchasesUpdatedListener {
    public final BillingManager manager;

    public PurchaseResultHandler(BillingManager manager) {
        this.manager = manager;
    }

    @Override
    public void onPurchasesUpdated(BillingResult result, List purchases) {
        // Code 7, ITEM_ALREADY_OWNED, passes even with a null list. Any other code, such as a
        // cancel, returns early, and so does code 0 with a null list.
        if ((result.getResponseCode() != 0 || purchases == null) && result.getResponseCode() != 7) {
            return;
        }
        PremiumPrefs.setPremium(((PurchasesActivity.BillingListener) manager.listener).activity, true);
        // An already-owned answer may carry a null list, so only code 0 reads purchases.get(0).
        if (result.getResponseCode() == 0) {
            AcknowledgePurchaseParams params = new AcknowledgePurchaseParams();
            params.purchaseToken = ((Purchase) purchases.get(0)).getPurchaseToken();
            manager.billingClient.acknowledgePurchase(params, new NoOpAcknowledgeListener());
        }
    }
}
