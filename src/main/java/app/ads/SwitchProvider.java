/*
 * Returns a value chosen by selector: 0 builds a new base.BaseFactories per call, 1 reads value
 * from payload cast to SharedValueHolder, 2 gives null, and any other selector gives
 * net.NetDefaults.DEFAULT.
 */
package app.ads;

public final class SwitchProvider implements DependencyFactory {
    public final int selector;
    public final Object payload;

    public SwitchProvider(int i, Object obj) {
        this.selector = i;
        this.payload = obj;
    }

    @Override
    public final Object provide() {
        switch (this.selector) {
            case 0:
                return new base.BaseFactories();
            case 1:
                return ((SharedValueHolder) this.payload).value;
            case 2:
                return null;
            default:
                return net.NetDefaults.DEFAULT;
        }
    }
}
