/*
 * Abstract pair whose subclasses supply both the key string and the value string.
 */
package app.ads;

public abstract class NamedEntry {
    public abstract String getKey();

    public abstract String getValue();
}
