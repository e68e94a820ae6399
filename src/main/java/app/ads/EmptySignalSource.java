/*
 * Provides an async result that is already complete. buildFuture joins two futures completed with
 * null through FutureUtil.allOf, then wraps that combination, together with a Combiner over the
 * same futures, on the default ad scheduler.
 */
package app.ads;

import async.AsyncResult;
import client.Holder;

public final class EmptySignalSource implements AsyncProvider {

    public final ListeningScheduler source;

    public EmptySignalSource(SchedulerRef scheduler) {
        this.source = scheduler;
    }

    @Override
    public final int getVersion() {
        // Fixed version number; no state of this object affects it.
        return 47;
    }

    @Override
    public final AsyncResult buildFuture() {
        CompletedFuture first = FutureFactory.completed(null);
        BoolFlag flag = Flags.timeoutFlag;
        if ((Boolean) Holder.instance.flagStore.get(flag)) {
            first = FutureFactory.completed(null);
        }
        CompletedFuture second = FutureFactory.completed(null);
        Combined allOf = FutureUtil.allOf(new AsyncResult[]{first, second});
        Combiner combiner = new Combiner(first, 1, second);
        SchedulerRef scheduler = AdExecutors.defaultScheduler;
        return new FutureWrapper(allOf, true, scheduler, combiner);
    }
}
