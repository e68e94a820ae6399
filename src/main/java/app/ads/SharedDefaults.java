/*
 * Holds one Settings instance, created when the class initializes and shared by all readers.
 */
package app.ads;

public final class SharedDefaults {

    public static final Settings defaultSettings = Settings.newInstance();
}
