// Stand-in for the Play Billing library's AcknowledgePurchaseParams; only what the app's own files name.
package com.android.billingclient.api;

public final class AcknowledgePurchaseParams {
    public String purchaseToken;
}
