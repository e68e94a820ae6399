/*
 * Builds a TaskComponents from four providers, one per part.
 */
package app.sync;

import factory.Factory;
import guard.SyncGuard;
import provider.Provider;
import solver.SchedulerProvider;
import store.EventRepository;

import java.util.concurrent.Executor;

public final class TaskComponentsFactory implements Factory {

    public final Provider<Executor> executorProvider;

    public final Provider<EventRepository> storeProvider;

    public final Provider<TaskScheduler> schedulerProvider;

    public final Provider<SyncGuard> uploaderProvider;

    /**
     * Raw providers are stored in typed fields, so a provider yielding the wrong type only fails
     * when get casts its result for the TaskComponents constructor.
     */
    public TaskComponentsFactory(Provider executorProvider,
                           Provider storeProvider,
                           SchedulerProvider schedulerProvider,
                           Provider uploaderProvider) {
        this.executorProvider = executorProvider;
        this.storeProvider = storeProvider;
        this.schedulerProvider = schedulerProvider;
        this.uploaderProvider = uploaderProvider;
    }

    /**
     * Asks every provider again on each call and returns a new TaskComponents; whether the parts
     * are shared depends on the providers.
     */
    @Override
    public final Object get() {
        return new TaskComponents(executorProvider.get(), storeProvider.get(), schedulerProvider.get(), uploaderProvider.get());
    }
}
