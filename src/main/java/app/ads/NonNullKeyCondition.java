/*
 * A stateless Condition that accepts a Map.Entry only when its key is not null.
 */
package app.ads;

import java.util.Map;

public final class NonNullKeyCondition implements Condition {
    public static final NonNullKeyCondition INSTANCE = new NonNullKeyCondition();

    @Override
    public final boolean matches(Object obj) {
        return ((Map.Entry) obj).getKey() != null;
    }
}
