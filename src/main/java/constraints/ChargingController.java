/*
 * Constraint controller for specs whose j.e flag is set. It reads Boolean values from tracker d of
 * k2.g_2 and treats false as constrained.
 */
package constraints;

import android.content.Context;

import m2.p_2;

public final class ChargingController extends ConstraintController {

    public ChargingController(Context context, p2.a_2 taskExecutor) {
        super(k2.g_2.a(context, taskExecutor).d);
    }

    @Override
    public final boolean hasConstraint(p_2 workSpec) {
        return workSpec.j.e;
    }

    @Override
    public final boolean isConstrained(Object value) {
        return !((Boolean) value).booleanValue();
    }
}
