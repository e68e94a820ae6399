// Stand-in for the Google Mobile Ads SDK's logger.
package app.ads;

import android.util.Log;

public final class j30 {
    public static void h(String message, Throwable error) {
        Log.w("Ads", message, error);
    }

    public static void e(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
