// Stand-in for the Google Mobile Ads SDK's ad loader builder.
package q3;

import app.ads.dx;

public final class g0_2 {
    public final c3_2 loader = new c3_2();

    public g0_2(String adUnitId) {
        loader.adUnitId = adUnitId;
    }

    /** Sets the native ad loaded listener. */
    public void W0(dx listener) {
        loader.loadedListener = listener;
    }

    /** Sets the ad listener. */
    public void o4(s3_2 listener) {
        loader.adListener = listener;
    }

    /** Builds the loader. */
    public b3_2 b() {
        return new b3_2(loader);
    }
}
