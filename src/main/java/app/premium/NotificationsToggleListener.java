/*
 * Switch listener that saves the notifications setting both in the static
 * PremiumPrefs.notifications field and under "key_notifications" in the "preferences" file, then
 * shows a toast saying notifications are on or off.
 */
package app.premium;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.CompoundButton;

import info.syviren.recover.R;
import info.syviren.recover.base.SettingsActivity;

public final class NotificationsToggleListener implements CompoundButton.OnCheckedChangeListener {

    public final SettingsActivity activity;

    public NotificationsToggleListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        int toastText;
        PremiumPrefs.notifications = b;
        // If nothing has opened it yet, this opens the same file that PremiumPrefs.loadPreferences
        // reads, so the write lands where the loader looks.
        if (PremiumPrefs.prefs == null) {
            PremiumPrefs.prefs =
                    activity.getSharedPreferences("preferences", Context.MODE_PRIVATE);
        }
        SharedPreferences.Editor editor = PremiumPrefs.prefs.edit();
        editor.putBoolean("key_notifications", PremiumPrefs.notifications);
        editor.apply();
        if (b) {
            toastText = R.string.notifications_on;
        } else {
            toastText = R.string.notifications_off;
        }
        ToastHelper.showToast(activity, toastText);
    }

}
