/*
 * Constraint controller for specs needing an UNMETERED network, or TEMPORARILY_UNMETERED on API 30
 * and later, fed by tracker c.
 */
package constraints;

import android.content.Context;
import android.os.Build;

import d2.j_2;

import m2.p_2;

public final class NetworkUnmeteredController extends ConstraintController {

    public NetworkUnmeteredController(Context context, p2.a_2 taskExecutor) {
        super(k2.g_2.a(context, taskExecutor).c);
    }

    @Override
    public final boolean hasConstraint(p_2 workSpec) {
        j_2 networkType = workSpec.j.a;
        return networkType == j_2.UNMETERED || (Build.VERSION.SDK_INT >= 30 && networkType == j_2.TEMPORARILY_UNMETERED);
    }

    @Override
    public final boolean isConstrained(Object value) {
        i2.b_2 networkState = (i2.b_2) value;
        // Unlike the metered controller, a true c blocks the spec here, and so does a false a.
        return !networkState.a || networkState.c;
    }
}
