/*
 * Binder proxy that asks a remote creator for a new signal generator. It writes the context
 * wrapper, the options and a fixed integer, sends them under transaction code 2, and turns the
 * reply binder into a SignalGenerator.
 */
package app.ads;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import dynamic.ContextObjectWrapper;

public final class SignalGeneratorCreatorProxy extends BaseProxy implements SignalGeneratorCreator {
    public SignalGeneratorCreatorProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.signals.ISignalGeneratorCreator");
    }

    @Override // app.ads.SignalGeneratorCreator
    public final SignalGenerator newSignalGenerator(ContextObjectWrapper contextObjectWrapper, SignalOptions signalOptions) {
        SignalGenerator signalGenerator;
        Parcel data = obtainData();
        ParcelUtils.writeStrongInterface(data, contextObjectWrapper);
        ParcelUtils.writeStrongInterface(data, signalOptions);
        data.writeInt(234310000);
        Parcel reply = transactForResult(data, 2);
        IBinder readStrongBinder = reply.readStrongBinder();
        // A null binder yields null; a same-process binder that already implements SignalGenerator
        // is used directly, and any other is wrapped in a SignalGeneratorProxy.
        if (readStrongBinder == null) {
            signalGenerator = null;
        } else {
            IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.google.android.gms.ads.internal.signals.ISignalGenerator");
            if (queryLocalInterface instanceof SignalGenerator) {
                signalGenerator = (SignalGenerator) queryLocalInterface;
            } else {
                signalGenerator = new SignalGeneratorProxy(readStrongBinder);
            }
        }
        reply.recycle();
        return signalGenerator;
    }
}
