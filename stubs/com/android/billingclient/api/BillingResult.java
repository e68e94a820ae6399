// Stand-in for the Play Billing library's BillingResult; only what the app's own files name.
package com.android.billingclient.api;

public final class BillingResult {
    /** The response code: 0 OK, 1 user cancelled, 7 item already owned. */
    public final int a;

    public BillingResult(int responseCode) {
        this.a = responseCode;
    }
}
