/*
 * Constraint controller for specs whose network type is CONNECTED. It reads i2.b_2 values from
 * tracker c of k2.g_2.
 */
package constraints;

import android.content.Context;
import android.os.Build;

import d2.j_2;

import m2.p_2;

public final class ConnectivityController extends ConstraintController {

    public ConnectivityController(Context context, p2.a_2 taskExecutor) {
        super(k2.g_2.a(context, taskExecutor).c);
    }

    @Override
    public final boolean hasConstraint(p_2 workSpec) {
        return workSpec.j.a == j_2.CONNECTED;
    }

    @Override
    public final boolean isConstrained(Object value) {
        i2.b_2 networkState = (i2.b_2) value;
        int i = Build.VERSION.SDK_INT;
        // Below API 26 only flag a has to be true. From 26 on, both a and b must be true, so a
        // state with a true and b false blocks the spec only on 26 and later.
        if (i < 26 ? !networkState.a : !networkState.a || !networkState.b) {
            return true;
        }
        return false;
    }
}
