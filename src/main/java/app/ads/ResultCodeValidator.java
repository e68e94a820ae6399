/*
 * Stateless validator that accepts only the codes 0, 1, 2 and 1000; any other value, such as 3, is
 * rejected.
 */
package app.ads;

public final class ResultCodeValidator implements CodeValidator {

    public static final ResultCodeValidator INSTANCE = new ResultCodeValidator();

    @Override
    public final boolean isValidCode(int i) {
        return i == 0 || i == 1 || i == 2 || i == 1000;
    }
}
