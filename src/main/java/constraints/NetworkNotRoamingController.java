/*
 * Constraint controller for specs whose network type is NOT_ROAMING. It reads i2.b_2 values from
 * tracker c of k2.g_2.
 */
package constraints;

import android.content.Context;
import android.os.Build;

import d2.i_2;
import d2.j_2;

import m2.p_2;

public final class NetworkNotRoamingController extends ConstraintController {
    public static final String TAG = i_2.e("NetworkNotRoamingCtrlr");

    public NetworkNotRoamingController(Context context, p2.a_2 taskExecutor) {
        super(k2.g_2.a(context, taskExecutor).c);
    }

    @Override
    public final boolean hasConstraint(p_2 workSpec) {
        return workSpec.j.a == j_2.NOT_ROAMING;
    }

    @Override
    public final boolean isConstrained(Object value) {
        i2.b_2 networkState = (i2.b_2) value;
        int i = Build.VERSION.SDK_INT;
        // Before API 24 it logs on every check and tests only flag a. From 24 on, both a and d
        // must be true, so a true with d false is constrained.
        if (i < 24) {
            i_2.c().a(TAG, "Not-roaming network constraint is not supported before API 24, only checking for connected state.");
            return !networkState.a;
        }
        return !networkState.a || !networkState.d;
    }
}
