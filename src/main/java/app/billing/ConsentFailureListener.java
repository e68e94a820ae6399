package app.billing;

import android.util.Log;

/**
 * A failed consent info update is only logged.
 */
public final class ConsentFailureListener implements o6.a_2 {
    @Override
    public void a(String message) {
        Log.w("Consent", message);
    }
}
