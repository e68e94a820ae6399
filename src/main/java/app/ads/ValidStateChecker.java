/*
 * Stateless singleton verifier that accepts only states 0 and 1 and rejects every other int.
 */
package app.ads;

public final class ValidStateChecker implements StateVerifier {
    public static final ValidStateChecker INSTANCE = new ValidStateChecker();

    @Override
    public final boolean isValidState(int state) {
        return state == 0 || state == 1;
    }
}
