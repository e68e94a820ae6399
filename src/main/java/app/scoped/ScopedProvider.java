package app.scoped;

import inject.ValueSource;

/**
 * Wraps a provider so that the value it returns is created once and then reused.
 */
final public class ScopedProvider<T> implements ValueSource<T> {
    /**
     * Value used to indicate that the value has not been loaded yet.
     */
    public static final Object UNINITIALIZED = new Object();
    /**
     * This field will be reset to null after the underlying provider is resolved, to free the
     * resources for the factory in garbage collection.
     */
    public volatile ValueSource<T> provider;
    /**
     * A value of this class is either uninitialized or (fully) initialized.
     * So there is no need to have a completely-initialized flag.
     */
    public volatile Object value = UNINITIALIZED;

    public ScopedProvider(Binding<T> provider) {
        this.provider = provider;
    }

    /**
     * Returns a binding that is already a ScopedProvider unchanged, so repeated calls never wrap
     * it twice.
     */
    public static ValueSource of(Binding binding) {
        // The cast to Object is needed because Binding and ScopedProvider are unrelated types.
        if ((Object) binding instanceof ScopedProvider) {
            return binding;
        }
        return new ScopedProvider<>(binding);
    }

    /**
     * Throws only when old is already set and is a different reference; an unset old, or the same
     * object, passes.
     */
    public static void assertSameValue(Object old, Object newValue) {
        boolean initialized = old != UNINITIALIZED;
        if (initialized && old != newValue) {
            throw new IllegalStateException(
                    "Scoped provider was invoked recursively returning "
                            + "different results: "
                            + old
                            + " & "
                            + newValue
                            + ". This is likely due to a circular dependency.");
        }
    }

    /**
     * get is double-checked locking
     */
    @Override
    public final T get() {
        // Reads the volatile value once, so the common path after creation takes no lock.
        Object readReference = value;
        if (readReference == UNINITIALIZED) {
            synchronized (this) {
                // Re-read under the lock, because another thread may have stored the value while
                // this one waited.
                readReference = value;
                if (readReference == UNINITIALIZED) {
                    // 1. Resolve the factory.
                    ValueSource<T> factory = provider;
                    // 2. Create.
                    T created = factory.get();
                    // 3. Check
                    assertSameValue(value, created);
                    // 4. Store the value permanently
                    readReference = created;
                    // The value is stored before the provider is cleared, so once provider is
                    // null, get never reaches the factory.
                    value = readReference;
                    // 5. Drop the provider.
                    provider = null;
                }
            }
        }
        @SuppressWarnings("unchecked")
        T wildCard = (T) readReference;
        return wildCard;
    }
}
