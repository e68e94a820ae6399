/*
 * Switch listener that saves the new checked state as the activation flag of app number 0, using
 * the settings activity to open preferences, and then raises the static MainActivity.active flag.
 */
package app.premium;

import android.widget.CompoundButton;

import info.syviren.recover.MainActivity;
import info.syviren.recover.base.SettingsActivity;

public final class AppZeroToggleListener implements CompoundButton.OnCheckedChangeListener {

    public final SettingsActivity activity;

    public AppZeroToggleListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        AppActivation.setAppActivated(0, activity, b);
        MainActivity.active = true;
    }

}
