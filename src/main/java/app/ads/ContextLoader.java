/*
 * Starts loading on the injected executor: loadAsync submits a TaskCallable built from 5 and this
 * loader and returns the executor's pending result, while getType always reports 34.
 */
package app.ads;

import android.content.Context;
import billing.TaskCallable;
import futures.PendingResult;

public final class ContextLoader implements AsyncLoader {
    public final ServiceHandle service;
    public final TaskExecutor provider;
    public final Context context;

    public ContextLoader(ServiceHandle service, ScheduledTaskExecutor provider, Context context) {
        this.service = service;
        this.provider = provider;
        this.context = context;
    }

    @Override
    public final int getType() {
        return 34;
    }

    @Override
    public final PendingResult loadAsync() {
        TaskCallable task = new TaskCallable(5, this);
        return provider.submit(task);
    }
}
