// Stand-in for the data transport library's dropped-event metrics; only what the app's own files name.
package metrics;

public final class DroppedEvents {
    public enum Reason {
        MESSAGE_TOO_OLD
    }
}
