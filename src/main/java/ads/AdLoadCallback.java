package ads;

import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Keeps a loaded interstitial until it is shown, and notes when it was.
 */
public final class AdLoadCallback extends t3.b_2 {
    public final AppSettings ads;

    public AdLoadCallback(AppSettings ads) {
        this.ads = ads;
    }

    @Override
    public void onAdLoaded(t3.a_2 ad) {
        ads.interstitial = ad;
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdShowedFullScreenContent() {
                AppSettings.lastShownTime = System.currentTimeMillis();
                ads.interstitial = null;
            }
        });
    }
}
