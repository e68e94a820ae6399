// Stand-in for the Google Mobile Ads SDK's RequestConfiguration; only what the app's own files name.
package com.google.android.gms.ads;

import java.util.List;

public final class RequestConfiguration {
    public final List<String> testDeviceIds;
    public final int tagForChildDirectedTreatment;

    public RequestConfiguration(List<String> testDeviceIds, int tagForChildDirectedTreatment) {
        this.testDeviceIds = testDeviceIds;
        this.tagForChildDirectedTreatment = tagForChildDirectedTreatment;
    }
}
