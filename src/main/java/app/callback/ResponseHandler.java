/*
 * Wraps a target, a callback and an int kind so that one object can serve several callback
 * interfaces. deliver passes result.a() to the target, which must be a tv, and logs a
 * RemoteException through j30.e instead of rethrowing it. onResult casts its argument to sg2
 * whatever the kind.
 */
package app.callback;

import android.os.RemoteException;

import app.ads.i91;
import app.ads.j30;
import app.ads.qu;
import app.ads.sg2;
import app.ads.tv;
import app.ads.xj0;

/**
 * Holds a target and a callback; the kind selects the behaviour.
 */
public final class ResponseHandler implements ResponseSink, u3.c_2, xj0, i91 {
	public final int kind;
	public final Object target;
	public final Object callback;

	public ResponseHandler(final Object target, final int kind, final Object callback) {
		this.kind = kind;
		this.target = target;
		this.callback = callback;
	}

	/**
	 * This form always sets kind to 1.
	 */
	public ResponseHandler(final tv target, final qu callback) {
		this.kind = 1;
		this.target = target;
		this.callback = callback;
	}

	@Override
	public final void deliver(j3.a_2 result) {
		try {
			((tv) this.target).u(result.a());
		} catch (RemoteException e) {
			j30.e("", e);
		}
	}

	@Override
	public final void onResult(Object t) {
		switch (this.kind) {
			case 3: {
				sg2 sg = (sg2) t;
				break;
			}
			default: {
				sg2 sg = (sg2) t;
			}
		}
	}
}
