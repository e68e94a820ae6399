package app.scoped;

import inject.ValueSource;

/**
 * A source of values that can be wrapped by {@link ScopedProvider}.
 *
 * @param <T> the type of instance provided by this object.
 */
public interface Binding<T> extends ValueSource<T> {
}
