/*
 * Declares a single writeTo hook that takes an untyped target object.
 */
package app.ads;

public interface BundleWriter {
    void writeTo(Object obj);
}
