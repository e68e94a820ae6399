/*
 * Application class that loads premium preferences when the process starts. It initializes the
 * Mobile Ads SDK only for non-premium users.
 */
package info.syviren.recover.appopenads;

import android.app.Application;

import com.google.android.gms.ads.MobileAds;

import app.premium.PremiumPrefs;

import openads.InitializationListener;

public class MyApplication extends Application {

    /**
     * Set by LoadingActivity once consent is finished. Later LoadingActivity launches in this
     * process then go straight on.
     */
    public static boolean started;

    /** Cleared once the permissions screen is open. */
    public static boolean openAdAllowed = true;

    @Override
    public void onCreate() {
        super.onCreate();

        PremiumPrefs.loadPreferences(this);
        if(PremiumPrefs.premium) return;

        MobileAds.initialize(this, new InitializationListener(this));
    }
}
