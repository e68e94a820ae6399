/*
 * Base for controllers that map one tracked value onto the work specs that need it.
 * replaceTrackedSpecs picks the matching spec ids and registers or unregisters this controller
 * with its tracker. The tracker then calls a(T) with each new value, which is cached and handed to
 * notifyListener. notifyListener reports every id as blocked when the value is null or
 * constrained. Otherwise it reports as met only the ids that pass the listener's own a(id) check.
 */
package constraints;

import d2.i_2;

import java.util.ArrayList;
import java.util.Collection;

import m2.p_2;

public abstract class ConstraintController<T> implements i2.a_2<T> {
    public final ArrayList matchingWorkSpecIds = new ArrayList();
    public k2.d_2<T> tracker;
    public T currentValue;
    public ConstraintListener listener;

    public ConstraintController(k2.d_2<T> tracker) {
        this.tracker = tracker;
    }

    public abstract boolean hasConstraint(p_2 workSpec);

    public abstract boolean isConstrained(T value);

    public final void replaceTrackedSpecs(Collection collection) {
        matchingWorkSpecIds.clear();
        for (p_2 workSpec : (Collection<p_2>) collection) {
            if (hasConstraint(workSpec)) {
                matchingWorkSpecIds.add(workSpec.a);
            }
        }
        // With no matching specs the controller leaves the tracker's listener set d, and the last
        // one to leave makes the tracker call its d().
        if (matchingWorkSpecIds.isEmpty()) {
            k2.d_2<T> tracker = this.tracker;
            synchronized (tracker.c) {
                if (tracker.d.remove(this) && tracker.d.isEmpty()) {
                    tracker.d();
                }
            }
        } else {
            k2.d_2<T> tracker2 = this.tracker;
            synchronized (tracker2.c) {
                if (tracker2.d.add(this)) {
                    // Only the first listener makes the tracker read its initial value through
                    // a(), log it and call c(). Later listeners get the cached tracker2.e pushed
                    // straight into a(T).
                    if (tracker2.d.size() == 1) {
                        tracker2.e = tracker2.a();
                        i_2.c().a(k2.d_2.f, String.format("%s: initial state = %s", tracker2.getClass().getSimpleName(), tracker2.e));
                        tracker2.c();
                    }
                    a(tracker2.e);
                }
            }
        }
        // Reports against the new id set using the cached value. If this controller was just
        // registered, a(T) above has already reported once.
        notifyListener(this.listener, this.currentValue);
    }

    @Override
    public final void a(T value) {
        currentValue = value;
        notifyListener(listener, currentValue);
    }

    public final void notifyListener(ConstraintListener constraintListener, T value) {
        // constraintListener must be an i2.d_2, because it is cast to that type. Both callbacks
        // run while holding its lock c, and callback.c receives this list itself.
        if (!(matchingWorkSpecIds.isEmpty() || constraintListener == null)) {
            if (value == null || isConstrained(value)) {
                ArrayList workSpecIds = matchingWorkSpecIds;
                i2.d_2 workConstraintsTracker = (i2.d_2) constraintListener;
                synchronized (workConstraintsTracker.c) {
                    i2.c_2 callback = workConstraintsTracker.a;
                    if (callback != null) {
                        callback.c(workSpecIds);
                    }
                }
                return;
            }
            ArrayList workSpecIds = matchingWorkSpecIds;
            i2.d_2 workConstraintsTracker = (i2.d_2) constraintListener;
            synchronized (workConstraintsTracker.c) {
                ArrayList<String> metWorkSpecIds = new ArrayList<>();
                for (String workSpecId : (ArrayList<String>) workSpecIds) {
                    if (workConstraintsTracker.a(workSpecId)) {
                        i_2.c().a(i2.d_2.d, String.format("Constraints met for %s", workSpecId));
                        metWorkSpecIds.add(workSpecId);
                    }
                }
                i2.c_2 callback = workConstraintsTracker.a;
                if (callback != null) {
                    callback.d(metWorkSpecIds);
                }
            }
        }
    }

    public interface ConstraintListener {
    }
}
