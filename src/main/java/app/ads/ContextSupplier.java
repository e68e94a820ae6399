/*
 * On each create call, reads the Context from the ContextOwner given at construction and wraps it
 * in a new ContextBundle.
 */
package app.ads;

import android.content.Context;

public final class ContextSupplier implements ObjectFactory {
    public final Provider contextProvider;

    public ContextSupplier(ContextOwner contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public final Object create() {
        Context context = ((ContextOwner) this.contextProvider).getContext();
        return new ContextBundle(context);
    }
}
