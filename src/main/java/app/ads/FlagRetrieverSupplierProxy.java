/*
 * Binder proxy bound to the flag retriever supplier interface descriptor, adding no methods of its
 * own.
 */
package app.ads;

import android.os.IBinder;

public final class FlagRetrieverSupplierProxy extends BaseProxy {
    public FlagRetrieverSupplierProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.flags.IFlagRetrieverSupplierProxy");
    }
}
