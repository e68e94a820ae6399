/*
 * Supplies AppContextImpl instances on demand. The constructor stores a ContextSupplier and the
 * shared ListenerRegistry factory, and each get() call builds a new AppContextImpl from the
 * supplier's Context and the current default ad scheduler.
 */
package app.ads;

import android.content.Context;

import scope.ListenerRegistry;
import util.NullChecks;

public final class AppContextImplFactory implements SourceFactory {

    public final InstanceSource scopeProvider;
    public final InstanceSource contextSource;

    public AppContextImplFactory(ContextSupplier contextSupplier) {
        SharedFactory shared = ListenerRegistry.SHARED;
        this.scopeProvider = shared;
        this.contextSource = contextSupplier;
    }

    @Override
    public final Object get() {
        // The scheduler is read from the static field on every call, so a later change to
        // AdExecutors.defaultScheduler reaches instances built after it.
        SchedulerRef scheduler = AdExecutors.defaultScheduler;
        NullChecks.checkNotNull(scheduler);
        Context c = ((ContextSupplier) this.contextSource).getContext();
        return new AppContextImpl(c, scheduler);
    }
}
