/*
 * Binder stub for the custom click listener. Transaction code 1 reads a binder and a string, turns
 * the binder into a CustomTemplateAd and forwards both to onCustomClick. Any other code returns
 * false to mark it as unhandled.
 */
package app.ads;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public abstract class CustomClickListenerStub extends BaseStub implements CustomClickListener {
    public CustomClickListenerStub() {
        super("com.google.android.gms.ads.internal.formats.client.IOnCustomClickListener");
    }

    @Override
    public final boolean onTransact(int i, Parcel parcel, Parcel parcel2) {
        if (i != 1) {
            return false;
        }
        CustomTemplateAd customAd;
        IBinder readStrongBinder = parcel.readStrongBinder();
        if (readStrongBinder == null) {
            customAd = null;
        } else {
            // A binder from the same process yields its local CustomTemplateAd directly; a remote
            // one is wrapped in a CustomTemplateAdProxy. A null binder gives a null ad.
            IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.google.android.gms.ads.internal.formats.client.INativeCustomTemplateAd");
            if (queryLocalInterface instanceof CustomTemplateAd) {
                customAd = (CustomTemplateAd) queryLocalInterface;
            } else {
                customAd = new CustomTemplateAdProxy(readStrongBinder);
            }
        }
        // The string follows the binder in the request. The parcel check runs before the call, and
        // the call casts this stub to CustomClickHandler, so every concrete subclass must also
        // implement that interface.
        String readString = parcel.readString();
        ParcelChecks.ensureConsumed(parcel);
        ((CustomClickHandler) this).onCustomClick(customAd, readString);
        parcel2.writeNoException();
        return true;
    }
}
