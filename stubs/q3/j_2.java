// Stand-in for the Google Mobile Ads SDK's factory of ad loader builders.
package q3;

import android.content.Context;

import app.ads.hu;

public final class j_2 {
    public final String adUnitId;

    public j_2(n_2 client, Context context, String adUnitId, hu adapterCreator) {
        this.adUnitId = adUnitId;
    }

    /** Creates the builder. */
    public g0_2 d(Context context, boolean remote) {
        return new g0_2(adUnitId);
    }
}
