/*
 * Holds the premium, first-execution and notifications flags and the selected package index as
 * static fields mirrored in the "preferences" file. loadPreferences fills the fields once per
 * process, and each setter updates one field and writes it back straight away. Whichever method
 * runs first opens the shared handle.
 */
package app.premium;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.appcompat.app.AppCompatActivity;

public final class PremiumPrefs {

    public static SharedPreferences prefs;
    /**
     * Once this is true, loadPreferences returns immediately, so later calls never reread the file
     * into the fields.
     */
    public static boolean initialized = false;

    public static boolean premium = false;
    public static boolean firstExecution = true;
    public static boolean notifications = true;

	// Index of the selected package
    public static int selectedPackage = 0;
    
    // -- Methods ----------------------------------------------------------
    public static void loadPreferences(Context context) {
    	if (initialized) {
    		return;
    	}
    	
    	if (prefs == null) {
    		prefs = context.getSharedPreferences("preferences", Context.MODE_PRIVATE);
    	}
    	
    	// key_first_execution marks a seeded file. On the first run, the current defaults (not
    	// premium, first execution true, package 0, notifications on) are written and kept. After
    	// that, each field is read back, falling back to its current value.
    	if (!prefs.contains("key_first_execution")) {
    		// Save preferences for the first time
    		SharedPreferences.Editor editor = prefs.edit();
    		editor.putBoolean("key_first_execution", firstExecution);
    		editor.putBoolean("key_premium", premium);
    		editor.putInt("key_selected_package", selectedPackage);
    		editor.putBoolean("key_notifications", notifications);
    		editor.apply();
    	} else {
    		premium = prefs.getBoolean("key_premium", premium);
    		firstExecution = prefs.getBoolean("key_first_execution", firstExecution);
    		selectedPackage = prefs.getInt("key_selected_package", selectedPackage);
    		notifications = prefs.getBoolean("key_notifications", notifications);
    	}
    	
    	initialized = true;
    }
    
    public static void setPremium(AppCompatActivity activity, boolean premium) {
        // The field changes at once, while apply writes the file in the background.
        PremiumPrefs.premium = premium;
        if (prefs == null) {
            prefs = activity.getSharedPreferences("preferences", Context.MODE_PRIVATE);
        }
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("key_premium", PremiumPrefs.premium);
        editor.apply();
    }
    
    public static void setSelectedPackage(Context context, int selectedPackage) {
        // As with setPremium, the static field is updated before the asynchronous apply persists
        // it.
        PremiumPrefs.selectedPackage = selectedPackage;
        if (prefs == null) {
            prefs = context.getSharedPreferences("preferences", Context.MODE_PRIVATE);
        }
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("key_selected_package", PremiumPrefs.selectedPackage);
        editor.apply();
    }

}
