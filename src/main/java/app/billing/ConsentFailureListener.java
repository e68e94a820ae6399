package app.billing;

import android.util.Log;

import com.google.android.ump.ConsentInformation;

/**
 * A failed consent info update is only logged.
 */
public final class ConsentFailureListener implements ConsentInformation.OnConsentInfoUpdateFailureListener {
    @Override
    public void onConsentInfoUpdateFailure(String message) {
        // A warning under the tag "Consent", with the failure's message as its text.
        Log.w("Consent", message);
    }
}
