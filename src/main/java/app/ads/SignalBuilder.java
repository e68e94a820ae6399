/*
 * Readable builder task whose constructors both start from SignalMessage's default instance.
 */
package app.ads;

public final class SignalBuilder extends BaseTask implements ReadableMessage {
    public SignalBuilder() {
        super(SignalMessage.defaultInstance());
    }

    public SignalBuilder(int sign) {
        super(SignalMessage.defaultInstance());
    }
}
