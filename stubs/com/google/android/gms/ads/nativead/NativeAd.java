// Stand-in for the Google Mobile Ads SDK's native ad: a plain placeholder with a headline.
package com.google.android.gms.ads.nativead;

public final class NativeAd {
    public final String headline;

    public NativeAd(String headline) {
        this.headline = headline;
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd ad);
    }
}
