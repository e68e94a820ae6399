package interstitial;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import ads.AdSettings;

/**
 * Marks the ads SDK as started, so that interstitials may load.
 */
public final class InitCompleteListener implements OnInitializationCompleteListener {
    @Override
    public void onInitializationComplete(InitializationStatus status) {
        // A non-null config means the SDK has started; each call replaces the status kept before.
        AdSettings.config = status;
    }
}
