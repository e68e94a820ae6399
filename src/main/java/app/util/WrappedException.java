/*
 * Unchecked exception, created either empty or wrapping a cause.
 */
package app.util;

public final class WrappedException extends RuntimeException {

    public WrappedException() {
    }

    public WrappedException(Throwable cause) {
        super(cause);
    }
}
