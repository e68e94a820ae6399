// Stand-in for the Google Mobile Ads SDK's interstitial ad: every load succeeds with a plain
// placeholder; showing it tells the full screen content callback.
package t3;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.FullScreenContentCallback;

public final class a_2 {
    public final String adUnitId;
    public FullScreenContentCallback callback;
    /** How many times this ad was shown. */
    public int shown;

    a_2(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Loads an interstitial. */
    public static void b(Context context, String adUnitId, j3.e_2 request, b_2 callback) {
        callback.onAdLoaded(new a_2(adUnitId));
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    /** Shows the ad. */
    public void e(Activity activity) {
        shown++;
        if (callback != null) {
            callback.onAdShowedFullScreenContent();
        }
    }
}
