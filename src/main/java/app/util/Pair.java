/*
 * Holds two values in final fields, either of which may be null, and builds equality, hashing and
 * the "(first, second)" text from both.
 */
package app.util;

import checks.NullChecks;

import java.io.Serializable;

public final class Pair<A, B> implements Serializable {
    public final A first;
    public final B second;

    public Pair(A first, B second) {
        this.first = first;
        this.second = second;
    }

    /**
     * Returns string representation of the [Pair] including its [first] and [second] values.
     */
    @Override
    public final String toString() {
        return "(" + first + ", " + second + ')';
    }

    /**
     * Only the runtime class is checked, not the type arguments, so Pair("a", 1) equals any other
     * Pair holding "a" and 1.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof Pair)) return false;
        Pair pair = (Pair) obj;
        if (!NullChecks.areEqual(this.first, pair.first)) return false;
        if (!NullChecks.areEqual(this.second, pair.second)) return false;
        return true;
    }

    /**
     * Returns a hash code value of the object.
     */
    @Override
    public final int hashCode() {
        // Computes 31 times the first hash plus the second hash, with null counting as 0: (null,
        // null) gives 0 and (null, x) gives x's hash.
        A a = this.first;
        int i = a == null ? 0 : a.hashCode();
        int i2 = i * 31;
        B b = this.second;

        return i2 + (b != null ? b.hashCode() : 0);
    }
}
