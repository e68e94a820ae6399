package app.util;

import functions.Producer;
import host.LazyOwner;

import java.io.Serializable;

/**
 * Computes its value once, on first getValue(), using double-checked locking. A ProtoHelper
 * sentinel marks "not yet computed", so null is a valid cached result.
 */
public final class Lazy<T> implements Serializable {
    public Producer<? extends T> initializer;

    /**
     * This field is volatile so the unlocked first read in getValue() sees a fully published
     * value.
     */
    public volatile Object value;

    public final Object lock;

    public Lazy(LazyOwner.Initializer initializer) {
        this.initializer = (Producer<? extends T>) initializer;
        this.value = ProtoHelper.UNINITIALIZED;
        // The lock is the instance itself, so outside code synchronizing on this Lazy contends
        // with initialization.
        this.lock = this;
    }

    /**
     * Returns a string representation of the object. Can be called with or without a lock held.
     */
    @Override
    public final String toString() {
        // The value is only printed when it is already set, so toString() never triggers the
        // initializer.
        return (value != ProtoHelper.UNINITIALIZED ? 1 : 0) != 0 ? String.valueOf(this.getValue()) : "Lazy value not initialized yet.";
    }

    /**
     * Gets the lazily initialized value of the current Lazy instance.
     * Once the value was initialized it must not change during the rest of lifetime of this Lazy instance.
     */
    public final T getValue() {
        Object _v1 = value;
        if (_v1 != ProtoHelper.UNINITIALIZED) {
            return (T) _v1;
        } else {
            synchronized (this.lock) {
                Object _v2 = value;
                // The value is re-checked under the lock because another thread may have finished
                // initializing since the first read.
                if (_v2 == ProtoHelper.UNINITIALIZED) {
                    Object initialized = this.initializer.invoke();
                    value = initialized;
                    // Dropping the initializer releases whatever it references once the value is
                    // stored. It is never called again.
                    initializer = null;
                    _v2 = initialized;
                }
                return (T) _v2;
            }
        }
    }
}
