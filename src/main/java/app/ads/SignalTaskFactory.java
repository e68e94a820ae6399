/*
 * Starts signal generation for an ad request as an asynchronous chain on the supplied executor,
 * and reports whether a request carries enough signal data to try. The signal-tracking flag is
 * read once from the global flag store at construction, so later flag changes do not reach an
 * existing instance. generateSignals seeds the chain with an immediate null future and hands the
 * work to SignalTaskStarter. It attaches a ResultCompleter that runs on the same executor once the
 * chain is done.
 */
package app.ads;

import android.content.Context;

import java.util.concurrent.Executor;

import client.MobileAds;
import concurrent.ListenableFuture;

public final class SignalTaskFactory implements SignalTaskStrategy {
    public final SignalsConfig signalsConfig;
    public final Executor executor;
    public final SignalScheduler scheduler;
    public final TimeProvider timeProvider;
    public final SignalManager signalManager;
    public final SignalTracker tracker;
    public final boolean signalsEnabled;
    public final AdController adController;

    public SignalTaskFactory(SignalsConfig signalsConfig, Context context, Executor executor, SignalScheduler scheduler, TimeProvider timeProvider, SignalManager signalManager, SignalTracker tracker, AdController adController) {
        this.signalsConfig = signalsConfig;
        this.executor = executor;
        this.scheduler = scheduler;
        this.timeProvider = timeProvider;
        this.signalManager = signalManager;
        this.tracker = tracker;
        this.adController = adController;
        this.signalsEnabled = ((Boolean) MobileAds.instance.flags.getValue(SignalFlags.SIGNAL_TRACKING_ENABLED)).booleanValue();
    }

    @Override
    public final ListenableFuture generateSignals(SignalRequest request, AdRequestInfo context) {
        SignalsCompleter completer = new SignalsCompleter();
        ChainedFuture future = Futures.transformAsync(Futures.immediateFuture(null), new SignalTaskStarter(this, context, request, completer, 0), executor);

        future.addListener(new ResultCompleter(5, completer), executor);
        return future;
    }

    @Override
    public final boolean shouldGenerateSignals(SignalRequest requestConfig, AdRequestInfo requestInfo) {
        SignalsInfo signalsInfo = requestInfo.signalsInfo;
        // Both the signals info and its bundle must be present; the request config is not
        // consulted.
        return signalsInfo != null && signalsInfo.signalBundle != null;
    }
}
