/*
 * Represents an outcome as either a plain value or a Failure wrapping the exception.
 * exceptionOrNull tells the two apart by type. Failure compares and hashes through its exception
 * and rejects a null one at construction.
 */
package app.util;

import checks.NullChecks;
import java.io.Serializable;

public final class Result<T> implements Serializable {

    /**
     * Returns the exception held by a {@link Failure} value, or null for any other value.
     */
    public static final Throwable exceptionOrNull(Object v) {
        return v instanceof Failure ? ((Failure) v).exception : null;
    }

    public static final class Failure implements Serializable {
        public final Throwable exception;

        public Failure(Throwable exception) {
            NullChecks.checkParameter(exception, "exception");
            this.exception = exception;
        }

        /**
         * Two failures are equal when their exceptions are equal, and hashCode uses the same
         * exception, which keeps the two consistent.
         */
        @Override
        public final boolean equals(Object o) {
            return o instanceof Failure && NullChecks.areEqual(this.exception, ((Failure) o).exception);
        }

        @Override
        public final int hashCode() {
            return this.exception.hashCode();
        }

        @Override
        public final String toString() {
            return new StringBuilder("Failure(").append(this.exception).append(')').toString();
        }
    }
}
