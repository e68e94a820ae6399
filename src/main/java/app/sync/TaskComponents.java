/*
 * Bundles an executor, an event repository, a scheduler and a sync guard in final fields;
 * PurchaseHandler.execute reads the store and scheduler to requeue transport contexts.
 */
package app.sync;

import guard.SyncGuard;
import store.EventRepository;

import java.util.concurrent.Executor;

public final class TaskComponents {
    public final Executor executor;
    public final EventRepository store;
    public final TaskScheduler scheduler;
    public final SyncGuard uploader;

    public TaskComponents(Executor executor, EventRepository store, TaskScheduler scheduler, SyncGuard uploader) {
        this.executor = executor;
        this.store = store;
        this.scheduler = scheduler;
        this.uploader = uploader;
    }
}
