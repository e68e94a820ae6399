// Stand-in for the Play Billing library's BillingResult; only what the app's own files name.
package com.android.billingclient.api;

public final class BillingResult {
    /** 0 OK, 1 user cancelled, 7 item already owned. */
    private final int responseCode;

    public BillingResult(int responseCode) {
        this.responseCode = responseCode;
    }

    public int getResponseCode() {
        return responseCode;
    }
}
