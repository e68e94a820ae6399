/*
 * Checked exception that carries only a message string; callers must declare or catch it.
 */
package app.ads;

public final class ConfigException extends Exception {
    public ConfigException(String message) {
        super(message);
    }
}
