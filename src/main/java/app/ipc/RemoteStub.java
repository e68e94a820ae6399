/*
 * Server side of a binder interface. It registers itself under the descriptor, and onTransact
 * checks the caller's interface token before handing user codes to dispatchTransaction. Subclasses
 * override that method; the base version handles nothing and returns false.
 */
package app.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder stub that checks the interface token and dispatches transactions.
 */
public class RemoteStub extends Binder implements IInterface {
	public RemoteStub(final String descriptor) {
		this.attachInterface(this, descriptor);
	}

	public boolean dispatchTransaction(int code, Parcel data, Parcel reply)  {
		return false;
	}

	@Override
	public final IBinder asBinder() {
		return this;
	}

	@Override
	public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
		// Codes above LAST_CALL_TRANSACTION are system transactions that Binder handles first.
		// Only codes it declines reach dispatchTransaction without a token check.
		if (code > IBinder.LAST_CALL_TRANSACTION) {
			if (super.onTransact(code, data, reply, flags)) {
				return true;
			}
		} else {
			data.enforceInterface(this.getInterfaceDescriptor());
		}
		return dispatchTransaction(code, data, reply);
	}
}
