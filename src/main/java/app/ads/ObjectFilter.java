/*
 * Predicate that decides whether a given object matches.
 */
package app.ads;

public interface ObjectFilter {
    boolean matches(Object value);
}
