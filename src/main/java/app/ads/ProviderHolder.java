/*
 * Instance provider whose get returns the component passed to its constructor, the same object on
 * every call.
 */
package app.ads;

public final class ProviderHolder implements InstanceProvider {
    public final SdkComponent component;

    public ProviderHolder(SdkComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return this.component;
    }
}
