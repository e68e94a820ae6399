/*
 * Runnable that sends a bundle request to a remote callback. run wraps the service's context,
 * takes the first element of results as the request bundle, and passes both to callback.sendBundle
 * with service.target, the extras, the service's option payload and the listener. A
 * RemoteException from that call goes to errorHandler instead of escaping run.
 */
package app.ads;

import android.os.Bundle;
import android.os.RemoteException;

import java.util.List;

public final class BundleSendTask implements Runnable {
    public final BundleService service;
    public final RemoteAdapter callback;
    public final Bundle extras;
    public final List results;
    public final ResultListener listener;
    public final ErrorSink errorHandler;

    public BundleSendTask(BundleService service, RemoteAdapter callback, Bundle extras, List results, ResultListener listener, ErrorSink errorHandler) {
        this.service = service;
        this.callback = callback;
        this.extras = extras;
        this.results = results;
        this.listener = listener;
        this.errorHandler = errorHandler;
    }

    @Override
    public final void run() {
        BundleService service = this.service;
        RemoteAdapter callback = this.callback;
        Bundle extras = this.extras;
        List results = this.results;
        ResultListener listener = this.listener;
        ErrorSink errorHandler = this.errorHandler;
        // getClass() throws NullPointerException on a null service before any work starts.
        service.getClass();
        try {
            wrap.WrappedObject wrapper = new wrap.WrappedObject<>(service.context);
            // Only the first element is read; an empty list throws IndexOutOfBoundsException,
            // which the catch below does not handle.
            Bundle request = (Bundle) results.get(0);
            callback.sendBundle(wrapper, service.target, extras, request, service.options.payload, listener);
        } catch (RemoteException e) {
            errorHandler.report(e);
        }
    }
}
