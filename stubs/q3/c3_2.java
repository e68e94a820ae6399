// Stand-in for the Google Mobile Ads SDK's native ad loader: every load succeeds with a plain
// placeholder ad. Without listeners it loads nothing.
package q3;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.NativeAd;

import app.ads.dx;

public final class c3_2 {
    public String adUnitId;
    public dx loadedListener;
    public s3_2 adListener;

    void load(AdRequest request) {
        if (loadedListener == null) {
            return;
        }
        loadedListener.listener.onNativeAdLoaded(new NativeAd("Ad: " + adUnitId));
        if (adListener != null) {
            adListener.listener.onAdLoaded();
        }
    }
}
