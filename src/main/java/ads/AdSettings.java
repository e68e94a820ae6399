package ads;

import android.os.Bundle;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.interstitial.InterstitialAd;

/**
 * The shared ad request and interval, and the interstitial held for the main screen.
 */
public final class AdSettings {
    public static Bundle adExtras;
    /**
     * NativeBanner copies this when it is built, so set it before any banner is made.
     */
    public static AdRequest adRequest;
    /** Set once the ads SDK has started. */
    public static InitializationStatus config;
    /** The least time between two interstitials, in ms; -1 sets no limit. */
    public static long minInterval = -1L;
    /**
     * Time in ms of the last interstitial shown, from System.currentTimeMillis; 0 until one has
     * been shown.
     */
    public static long lastShownTime;

    public final String adUnitId;
    public final String networkName = "Admob";
    /** The loaded interstitial, until it is shown. */
    public InterstitialAd interstitial;

    public AdSettings(String adUnitId) {
        this.adUnitId = adUnitId;
    }
}
