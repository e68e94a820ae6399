/*
 * acknowledgePurchase needs a listener; this one ignores the result, whether it is success or
 * error.
 */
package app.billing;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;

/**
 * A purchase's acknowledgement needs no answer.
 */
public final class NoOpAcknowledgeListener implements AcknowledgePurchaseResponseListener {
    @Override
    public void onAcknowledgePurchaseResponse(BillingResult result) {
    }
}
