// Stand-in for the data transport library's synchronization guard; only what the app's own files name.
package guard;

public interface SyncGuard {
    interface Section {
        Object execute();
    }
}
