// Stand-in for the Google Mobile Ads SDK's AdRequest; only what the app's own files name.
package com.google.android.gms.ads;

import android.os.Bundle;

public final class AdRequest {
    public final Bundle extras;

    public AdRequest(Builder builder) {
        this.extras = builder.extras;
    }

    public static final class Builder {
        Bundle extras = new Bundle();

        public Builder addNetworkExtrasBundle(Bundle bundle) {
            extras.putAll(bundle);
            return this;
        }
    }
}
