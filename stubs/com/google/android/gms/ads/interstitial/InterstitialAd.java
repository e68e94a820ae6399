// Stand-in for the Google Mobile Ads SDK's interstitial ad: every load succeeds with a plain
// placeholder; showing it tells the full screen content callback.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class InterstitialAd {
    public final String adUnitId;
    public FullScreenContentCallback callback;
    /** How many times this ad was shown. */
    public int shown;

    InterstitialAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        // Loading always succeeds at once here; the SDK answers later and may fail.
        callback.onAdLoaded(new InterstitialAd(adUnitId));
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        shown++;
        if (callback != null) {
            callback.onAdShowedFullScreenContent();
        }
    }
}
