/*
 * Unchecked exception carrying only a message, with no cause.
 */
package app.util;

public final class StateException extends RuntimeException {
    public StateException(String msg) {
        super(msg);
    }
}
