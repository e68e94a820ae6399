// Stand-in for the User Messaging Platform's ConsentInformation.
package com.google.android.ump;

public interface ConsentInformation {
    /** 3 is obtained. */
    int getConsentStatus();

    interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(String message);
    }
}
