/*
 * Holds a newly loaded interstitial in the AdSettings it was built with. When the ad goes full
 * screen, it stamps the shared lastShownTime and drops the held ad, so that one ad is never shown
 * twice.
 */
package ads;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Keeps a loaded interstitial until it is shown, and notes when it was.
 */
public final class AdLoadCallback extends InterstitialAdLoadCallback {
    public final AdSettings ads;

    public AdLoadCallback(AdSettings ads) {
        this.ads = ads;
    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        ads.interstitial = ad;
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdShowedFullScreenContent() {
                // lastShownTime is static, so the interval counts across every AdSettings
                // instance.
                AdSettings.lastShownTime = System.currentTimeMillis();
                ads.interstitial = null;
            }
        });
    }
}
