/*
 * A message builder seeded with ConfigMessage's default instance; both constructors produce the
 * same starting state.
 */
package app.ads;

public final class DefaultInstanceHolder extends MessageBuilder implements ResultSource {
    public DefaultInstanceHolder() {
        super(ConfigMessage.getDefaultInstance());
    }

    // The int argument is ignored.
    public DefaultInstanceHolder(int unused) {
        super(ConfigMessage.getDefaultInstance());
    }
}
