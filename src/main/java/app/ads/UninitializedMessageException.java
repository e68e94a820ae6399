/*
 * Unchecked exception with a fixed message, for a message object that lacks some of its required
 * fields.
 */
package app.ads;

public final class UninitializedMessageException extends RuntimeException {
    public UninitializedMessageException() {
        super("Message was missing required fields.  (Lite runtime could not determine which fields were missing).");
    }
}
