/*
 * Client side of a binder interface. createRequestParcel starts a request with the interface
 * token, the caller writes the arguments, and transact sends the request under a method code and
 * returns the reply.
 */
package app.ipc;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder proxy that writes the interface token and performs transactions.
 */
 public class RemoteProxy implements IInterface {
	public final IBinder binder;
	public final String descriptor;

	public RemoteProxy(final IBinder binder, final String descriptor) {
		this.binder = binder;
		this.descriptor = descriptor;
	}

	/**
	 * Takes ownership of parcel and recycles it in every case; the caller must recycle the
	 * returned reply. Flags 0 make this a blocking, two-way call.
	 */
	public final Parcel transact(final Parcel parcel, final int method) throws RemoteException {
		final Parcel reply = Parcel.obtain();
		try {
			binder.transact(method, parcel, reply, 0);
			// Rethrows an exception that the remote side wrote into the reply.
			reply.readException();
		} catch (RuntimeException e) {
			// The caller never receives the reply on this path, so it is recycled here.
			reply.recycle();
			throw e;
		} finally {
			parcel.recycle();
		}
		return reply;
	}

	@Override
	public final IBinder asBinder() {
		return binder;
	}

	public final Parcel createRequestParcel() {
		final Parcel parcel = Parcel.obtain();
		parcel.writeInterfaceToken(descriptor);
		return parcel;
	}
}
