/*
 * Bound to one app's switch on the settings screen, it saves the switch's new state through
 * AppActivation under that app's index and sets MainActivity.active.
 */
package app.premium;

import android.widget.CompoundButton;

import app.premium.AppActivation;

import info.syviren.recover.MainActivity;
import info.syviren.recover.base.SettingsActivity;

/**
 * Saves whether the app at this index is activated.
 */
public final class AppToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final SettingsActivity activity;
    public final int appNumber;

    public AppToggleListener(SettingsActivity activity, int appNumber) {
        this.activity = activity;
        this.appNumber = appNumber;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // Android calls this on every state change, including setChecked from code, not only on
        // user taps.
        AppActivation.setAppActivated(appNumber, activity, b);
        // The flag is static, so it reaches the main screen without an Intent.
        MainActivity.active = true;
    }
}
