/*
 * Checked exception that hands its ErrorDetail straight to Exception's constructor.
 */
package app.ads;

public final class DetailedException extends Exception {

    public DetailedException(ErrorDetail errorDetail) {
        super(errorDetail);
    }
}
