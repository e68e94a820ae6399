// Stand-in for the Google Mobile Ads SDK's AdLoader.
package com.google.android.gms.ads;

import android.content.Context;

public final class AdLoader {
    public final Context context;
    public final q3.b3_2 loader;

    public AdLoader(Context context, q3.b3_2 loader) {
        this.context = context;
        this.loader = loader;
    }

    public void loadAd(AdRequest request) {
        loader.a(request);
    }
}
