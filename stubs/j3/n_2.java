// Stand-in for the Google Mobile Ads SDK's RequestConfiguration; only what the app's own files name.
package j3;

import java.util.List;

public final class n_2 {
    public final List<String> testDeviceIds;
    public final int tagForChildDirectedTreatment;

    public n_2(List<String> testDeviceIds, int tagForChildDirectedTreatment) {
        this.testDeviceIds = testDeviceIds;
        this.tagForChildDirectedTreatment = tagForChildDirectedTreatment;
    }
}
