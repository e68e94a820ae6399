/*
 * Single-method interface; fetch returns a PendingResult and each implementation decides how it is
 * produced.
 */
package app.ads;

public interface ResultSource {
    PendingResult fetch();
}
