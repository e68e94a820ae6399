// Stand-in for the User Messaging Platform's consent info update: answers success at once.
package w4;

import android.app.Activity;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;

/**
 * Reports success at once and never failure, unlike the library, whose consent update queries a
 * server and can fail.
 */
public final class j1_2 implements Runnable {
    public final k1_2 executor;
    public final Activity activity;
    public final ConsentRequestParameters params;
    public final ConsentInformation.OnConsentInfoUpdateSuccessListener success;
    public final ConsentInformation.OnConsentInfoUpdateFailureListener failure;

    public j1_2(k1_2 executor, Activity activity, ConsentRequestParameters params,
                 ConsentInformation.OnConsentInfoUpdateSuccessListener success,
                 ConsentInformation.OnConsentInfoUpdateFailureListener failure) {
        this.executor = executor;
        this.activity = activity;
        this.params = params;
        this.success = success;
        this.failure = failure;
    }

    @Override
    public void run() {
        success.onConsentInfoUpdateSuccess();
    }
}
