// Stand-in for the Play Billing library's Purchase; only what the app's own files name.
package com.android.billingclient.api;

import org.json.JSONObject;

public final class Purchase {
    /** The purchase's JSON, as the store reports it. */
    public final JSONObject c;

    public Purchase(JSONObject json) {
        this.c = json;
    }

    public String getPurchaseToken() {
        return c.optString("purchaseToken", null);
    }
}
