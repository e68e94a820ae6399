/*
 * Constraint controller for specs whose network type is METERED. It reads i2.b_2 values from
 * tracker c of k2.g_2.
 */
package constraints;

import android.content.Context;
import android.os.Build;

import d2.i_2;
import d2.j_2;

import m2.p_2;

public final class NetworkMeteredController extends ConstraintController {
    public static final String TAG = i_2.e("NetworkMeteredCtrlr");

    public NetworkMeteredController(Context context, p2.a_2 taskExecutor) {
        super(k2.g_2.a(context, taskExecutor).c);
    }

    @Override
    public final boolean hasConstraint(p_2 workSpec) {
        return workSpec.j.a == j_2.METERED;
    }

    @Override
    public final boolean isConstrained(Object value) {
        i2.b_2 networkState = (i2.b_2) value;
        int i = Build.VERSION.SDK_INT;
        // Before API 26 it logs on every check and tests only flag a. From 26 on, both a and c
        // must be true, so a true with c false is constrained.
        if (i < 26) {
            i_2.c().a(TAG, "Metered network constraint is not supported before API 26, only checking for connected state.");
            return !networkState.a;
        }
        return !networkState.a || !networkState.c;
    }
}
