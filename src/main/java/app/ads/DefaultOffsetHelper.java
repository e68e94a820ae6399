/*
 * Fixes the OffsetHelper constructor argument to 0, so callers pass nothing.
 */
package app.ads;

public final class DefaultOffsetHelper extends OffsetHelper {
    public DefaultOffsetHelper() {
        super(0);
    }
}
