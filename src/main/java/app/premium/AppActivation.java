/*
 * Keeps an on/off flag for each numbered app in the "apps_activated" preferences file, stored
 * under "key_activated_app_" followed by the number. Whichever method runs first opens the shared
 * static handle.
 */
package app.premium;

import android.content.Context;
import android.content.SharedPreferences;

import info.syviren.recover.base.SettingsActivity;

public final class AppActivation {

    public static SharedPreferences appPrefs;
    
    public static boolean isAppActivated(Context context, int appNumber) {
        if (appPrefs == null) {
            appPrefs = context.getSharedPreferences("apps_activated", Context.MODE_PRIVATE);
        }
        // An app number that was never written reads as activated because the default is true; for
        // example, app 3 reads "key_activated_app_3".
        return appPrefs.getBoolean("key_activated_app_" + appNumber, true);
    }
    
    public static void setAppActivated(int appNumber, SettingsActivity settingsActivity, boolean activated) {
        if (appPrefs == null) {
            appPrefs = settingsActivity.getSharedPreferences("apps_activated", Context.MODE_PRIVATE);
        }
        SharedPreferences.Editor editor = appPrefs.edit();
        editor.putBoolean("key_activated_app_" + appNumber, activated);
        editor.apply();
    }

}
