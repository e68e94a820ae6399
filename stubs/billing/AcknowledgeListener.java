// Stand-in for the Play Billing library's acknowledge-purchase response listener.
package billing;

import com.android.billingclient.api.BillingResult;

public interface AcknowledgeListener {
    void onAcknowledged(BillingResult result);
}
