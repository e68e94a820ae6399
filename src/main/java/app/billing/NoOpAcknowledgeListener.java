package app.billing;

import com.android.billingclient.api.BillingResult;

import billing.AcknowledgeListener;

/**
 * A purchase's acknowledgement needs no answer.
 */
public final class NoOpAcknowledgeListener implements AcknowledgeListener {
    @Override
    public void onAcknowledged(BillingResult result) {
    }
}
