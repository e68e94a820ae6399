// Stand-in for the data transport library's event store; only what the app's own files name.
package store;

import metrics.DroppedEvents;

public interface EventStore {
    interface Query {
    }

    void recordDropped(int count, DroppedEvents.Reason reason, String logSource);
}
