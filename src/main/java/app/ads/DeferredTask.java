/*
 * Runnable carrying one deferred action selected by kind. Kind 0 dispatches a string event through
 * an ad view host's dispatcher, and kind 1 logs the ad state type of a tracked view. Any other
 * value passes a status to a loader callback client's listener. Target and argument are cast
 * according to kind, so the three constructor values must match one another.
 */
package app.ads;

import android.view.View;
import android.view.ViewGroup;

public final class DeferredTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    @Override // java.lang.Runnable
    public final void run() {
        View view;
        boolean hasContainer = true;
        switch (this.kind) {
            case 0:
                SdkBridge bridge = (SdkBridge) this.target;
                String str = (String) this.argument;
                int version = RuntimeFlags.version;
                EventDispatcher dispatcher = ((AdViewHost) bridge.owner).core.dispatcher;
                EventRecord record = dispatcher.newRecord();
                // The same new record is passed to dispatch and is also wrapped in the payload
                // along with the string.
                dispatcher.dispatch(record, 1019, new EventPayload(record, 9, str));
                return;
            case 1:
                AdState adState = ((ViewTracker) this.target).state;
                synchronized (adState) {
                    // Only this read holds the state's lock; the getType calls below run without
                    // it.
                    view = adState.view;
                }
                if (view != null) {
                    ViewGroup viewGroup = (ViewGroup) this.argument;
                    // A null container is logged as false and any container as true.
                    if (viewGroup == null) {
                        hasContainer = false;
                    }
                    ViewTracker tracker = (ViewTracker) this.target;
                    AdState state = tracker.state;
                    // Types 1 and 2 log their own number as text, so type 2 logs "2". Type 6 logs
                    // "2" and then "1", and any other type logs nothing.
                    if (state.getType() == 2 || state.getType() == 1) {
                        tracker.logger.logEvent(tracker.adConfig.configId, String.valueOf(tracker.state.getType()), hasContainer);
                        return;
                    }
                    if (tracker.state.getType() == 6) {
                        tracker.logger.logEvent(tracker.adConfig.configId, "2", hasContainer);
                        tracker.logger.logEvent(tracker.adConfig.configId, "1", hasContainer);
                    }
                    return;
                }
                return;
            default:
                ((LoaderCallback) this.target).client.listener.report((q3.StatusInfo) this.argument);
                return;
        }
    }

    public DeferredTask(Object target, int kind, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }
}
