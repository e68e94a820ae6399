// Stand-in for the data transport library's store of pending events; only what the app's own files name.
package store;

import transport.TransportContext;

public interface EventRepository {
    Iterable<TransportContext> getContexts();
}
