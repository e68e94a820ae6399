// Stand-in for the Play Billing library's Purchase; only what the app's own files name.
package com.android.billingclient.api;

import org.json.JSONObject;

public final class Purchase {
    /** The purchase as the store reports it. */
    private final JSONObject json;

    public Purchase(JSONObject json) {
        this.json = json;
    }

    public String getPurchaseToken() {
        return json.optString("purchaseToken", null);
    }
}
