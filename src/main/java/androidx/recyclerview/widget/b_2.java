package androidx.recyclerview.widget;

import com.android.billingclient.api.BillingResult;

import billing.AcknowledgeListener;

/**
 * A purchase's acknowledgement needs no answer.
 */
public final class b_2 implements AcknowledgeListener {
    @Override
    public void onAcknowledged(BillingResult result) {
    }
}
