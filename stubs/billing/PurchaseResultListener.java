// Stand-in for the Play Billing library's purchases-updated listener.
package billing;

import com.android.billingclient.api.BillingResult;

import java.util.List;

public interface PurchaseResultListener {
    void onPurchaseResult(BillingResult result, List purchases);
}
