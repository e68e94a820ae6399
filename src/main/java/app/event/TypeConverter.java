package app.event;

/**
 * A function to convert types.
 *
 * @param <T> the type to convert from.
 * @param <U> the type to convert to.
 */
public interface TypeConverter<T, U> {
}
