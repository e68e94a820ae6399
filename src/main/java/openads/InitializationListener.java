/*
 * Completion listener for the ads SDK's start-up; it keeps its MyApplication and runs no code on
 * completion. By contrast, InitCompleteListener records the status in AdSettings.config.
 */
package openads;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import info.syviren.recover.appopenads.MyApplication;

public final class InitializationListener implements OnInitializationCompleteListener {
    public final MyApplication application;

    public InitializationListener(MyApplication application) {
        this.application = application;
    }

    @Override
    public void onInitializationComplete(InitializationStatus status) {
    }
}
