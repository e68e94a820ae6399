// Stand-in for the Google Mobile Ads SDK's ad loader builder; like the binder calls it stands for,
// each call may throw RemoteException.
package q3;

import android.os.RemoteException;

import app.ads.dx;

public final class g0_2 {
    public final c3_2 loader = new c3_2();

    public g0_2(String adUnitId) {
        loader.adUnitId = adUnitId;
    }

    /** Sets the native ad loaded listener. */
    public void W0(dx listener) throws RemoteException {
        loader.loadedListener = listener;
    }

    /** Sets the ad listener. */
    public void o4(s3_2 listener) throws RemoteException {
        loader.adListener = listener;
    }

    /** Builds the loader. */
    public b3_2 b() throws RemoteException {
        return new b3_2(loader);
    }
}
