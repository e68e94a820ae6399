/*
 * Abstract binder stub that passes a null descriptor to BaseStub and exposes DEFAULT_MODE, which
 * is fixed at 0.
 */
package app.ads;

public abstract class BaseBinderStub extends BaseStub implements RemoteService {

    public static final int DEFAULT_MODE;

    protected BaseBinderStub() {
        super(null);
    }

    static {
        DEFAULT_MODE = 0;
    }
}
