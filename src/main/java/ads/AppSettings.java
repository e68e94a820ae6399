package ads;

import android.os.Bundle;

import com.google.android.gms.ads.initialization.InitializationStatus;

/**
 * The shared ad request and interval, and the interstitial held for the main screen.
 */
public final class AppSettings {
    public static Bundle adExtras;
    public static j3.e_2 adRequest;
    /** Set once the ads SDK has started. */
    public static InitializationStatus config;
    /** The least time between two interstitials, in ms; -1 sets no limit. */
    public static long minInterval = -1L;
    public static long lastShownTime;

    public final String adUnitId;
    public final String networkName = "Admob";
    /** The loaded interstitial, until it is shown. */
    public t3.a_2 interstitial;

    public AppSettings(String adUnitId) {
        this.adUnitId = adUnitId;
    }
}
