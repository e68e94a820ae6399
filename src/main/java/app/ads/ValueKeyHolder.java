/*
 * Value wrapper whose equality and hash code both delegate to the wrapped ValueKey, so holders
 * with equal keys match as map or set keys.
 */
package app.ads;

public final class ValueKeyHolder {
    public final ValueKey key;

    static {
        new ValueBuilder().build();
        Integer.toString(0, 36);
    }

    public ValueKeyHolder(ValueKey valueKey) {
        this.key = valueKey;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ValueKeyHolder)) {
            return false;
        }
        // A null key makes equals and hashCode throw NullPointerException.
        return this.key.equals(((ValueKeyHolder) obj).key);
    }

    public final int hashCode() {
        return this.key.hashCode();
    }
}
