/*
 * Handler whose messages run on the looper passed in; the second form also passes an x0 callback
 * to Handler.
 */
package app.ipc;

import android.os.Handler;
import android.os.Looper;

import j4.x0;

/**
 * Handler bound to the given looper.
 */
public class MainHandler extends Handler {
	public MainHandler(final Looper looper) {
		super(looper);
		Looper.getMainLooper();
	}
 
	public MainHandler(final Looper looper, final x0 callback) {
		super(looper, callback);
		Looper.getMainLooper();
	}
}
