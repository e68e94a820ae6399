/*
 * When the native ad loader delivers an ad, hands it to the banner's TemplateView, which renders
 * it. The banner and its activity are fixed at construction.
 */
package ads;

import com.google.android.gms.ads.nativead.NativeAd;

import app.premium.NavDrawerActivity;

/**
 * Shows a loaded native ad in the banner's template view.
 */
public final class NativeBannerLoadedListener implements NativeAd.OnNativeAdLoadedListener {
    public final NativeBanner banner;
    public final NavDrawerActivity activity;

    public NativeBannerLoadedListener(NativeBanner banner, NavDrawerActivity activity) {
        this.banner = banner;
        this.activity = activity;
    }

    @Override
    public void onNativeAdLoaded(NativeAd ad) {
        banner.templateView.setNativeAd(ad);
    }
}
