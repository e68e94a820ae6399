package app.ads;

// Delivers the call's argument to its target at most once.
public final class OnceConsumer implements ItemConsumer {
    public static final OnceConsumer INSTANCE;

    static {
        INSTANCE = new OnceConsumer();
    }

    @Override
    public final void accept(Object obj) {
        DeferredCall call = (DeferredCall) obj;
        if (!call.invoked) {
            call.target.deliver(call.argument);
            call.invoked = true;
        }
    }
}
