/*
 * Click listener that counts taps in the settings activity's tapCount. On exactly the hundredth
 * tap it flips the stored premium flag and shows a toast with the new state.
 */
package app.premium;

import android.view.View;
import android.widget.Toast;

import info.syviren.recover.base.SettingsActivity;

public final class PremiumToggleClickListener implements View.OnClickListener {

    public final SettingsActivity activity;

    public PremiumToggleClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.tapCount++;
        // The equality test means only tap 100 flips the flag; taps after that do nothing while
        // the count keeps rising.
        if (activity.tapCount == 100) {
            // Loading first makes premium hold the stored value before it is inverted.
            PremiumPrefs.loadPreferences(activity);
            String msg;
            if (PremiumPrefs.premium) {
                PremiumPrefs.setPremium(activity, false);
                msg = "Not Premium :(";
            } else {
                PremiumPrefs.setPremium(activity, true);
                msg = "Premium!!";
            }
            // Cancelling the current toast lets the new one replace it instead of queuing behind
            // it, the same way showToast does.
            Toast current = ToastHelper.current;
            if (current != null) {
                current.cancel();
            }
            (ToastHelper.current = new ToastHelper.CustomToast(activity, msg)).show();
        }
    }

}
