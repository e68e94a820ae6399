// Stand-in for the Google Mobile Ads SDK's wrapper of a native ad loaded listener.
package app.ads;

import com.google.android.gms.ads.nativead.NativeAd;

public final class dx {
    public final NativeAd.OnNativeAdLoadedListener listener;

    public dx(NativeAd.OnNativeAdLoadedListener listener) {
        this.listener = listener;
    }
}
