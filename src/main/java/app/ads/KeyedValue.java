/*
 * Holds a ValueKey with an int count in final fields.
 */
package app.ads;

public final class KeyedValue {
    public final ValueKey key;
    public final int count;

    public KeyedValue(ValueKey key, int count) {
        this.key = key;
        this.count = count;
    }
}
