/*
 * Constraint controller for specs whose j.b flag is set. It reads Boolean values from tracker a of
 * k2.g_2 and treats false as constrained.
 */
package constraints;

import android.content.Context;

import m2.p_2;

public final class BatteryNotLowController extends ConstraintController {

    public BatteryNotLowController(Context context, p2.a_2 taskExecutor) {
        super(k2.g_2.a(context, taskExecutor).a);
    }

    @Override
    public final boolean hasConstraint(p_2 workSpec) {
        return workSpec.j.b;
    }

    @Override
    public final boolean isConstrained(Object value) {
        return !((Boolean) value).booleanValue();
    }
}
