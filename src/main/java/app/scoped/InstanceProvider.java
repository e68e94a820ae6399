/*
 * A Binding whose get always returns the instance given to its constructor.
 */
package app.scoped;

final public class InstanceProvider<T> implements Binding<T> {
    public final T instance;

    public InstanceProvider(T instance) {
        this.instance = instance;
    }

    @Override
    public final T get() {
        return this.instance;
    }
}
