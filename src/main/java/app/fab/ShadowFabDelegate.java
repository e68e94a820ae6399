/*
 * Drives the floating action button's shadow from its elevation values. On API 21,
 * onDrawableStateChanged sets elevation and translationZ directly each time the view state
 * changes. On later versions, onElevationsChanged builds a StateListAnimator with one animator per
 * button state and installs it on the view. It keeps that animator in shadowAnimator so later
 * calls rebuild it only while the view still uses it. createElevationAnimator builds the per-state
 * animations, and getPadding and isShadowDisabled share the compat-padding and min-touch-target
 * checks.
 */
package app.fab;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.floatingactionbutton.FloatingActionButtonImpl;

import java.util.ArrayList;

public final class ShadowFabDelegate extends FloatingActionButtonImpl {
    /**
     * The StateListAnimator this delegate last built and installed; onElevationsChanged compares
     * it with the view's current one before replacing it.
     */
    public StateListAnimator shadowAnimator;

    @Override
    public void g() {

    }

    @Override
    public void l() {

    }

    @Override
    public void h() {
        // n() does not return normally
        n();
        throw null;
    }

    @Override
    public void m() {

    }
    @Override
    public void onElevationsChanged(float f, float hovered, float pressed) {
        // API 21 gets no StateListAnimator; refreshing the drawable state leads to
        // onDrawableStateChanged, which applies the values there.
        if (Build.VERSION.SDK_INT == 21) {
            view.refreshDrawableState();
        }
        else {
            // Rebuilding only happens while the view still holds this delegate's animator, so an
            // animator that other code set on the view is left in place.
            if (view.getStateListAnimator() == shadowAnimator) {
                StateListAnimator elevationState = new StateListAnimator();
                // StateListAnimator uses the first state that matches in the order added, so
                // pressed wins over hovered or focused, and the bare enabled and empty sets act as
                // fallbacks.
                elevationState.addState(FloatingActionButtonImpl.PRESSED_ENABLED_STATE_SET, createElevationAnimator(f, pressed));
                elevationState.addState(FloatingActionButtonImpl.HOVERED_FOCUSED_ENABLED_STATE_SET, createElevationAnimator(f, hovered));
                elevationState.addState(FloatingActionButtonImpl.FOCUSED_ENABLED_STATE_SET, createElevationAnimator(f, hovered));
                elevationState.addState(FloatingActionButtonImpl.HOVERED_ENABLED_STATE_SET, createElevationAnimator(f, hovered));
                AnimatorSet set = new AnimatorSet();
                ArrayList<Animator> animations = new ArrayList();
                animations.add(ObjectAnimator.ofFloat(view, "elevation", f).setDuration(0));
                // This holds the platform API level, not a duration.
                int duration = Build.VERSION.SDK_INT;
                // On API 22 to 24 the sequence gets an extra 100 ms step that animates
                // translationZ to its current value before the drop to 0, so that transition takes
                // 200 ms there instead of 100.
                if (duration >= 22 && duration <= 24) {
                    View button = view;
                    animations.add(ObjectAnimator.ofFloat(button, View.TRANSLATION_Z, button.getTranslationZ()).setDuration(100));
                }
                animations.add(ObjectAnimator.ofFloat(view, View.TRANSLATION_Z, 0.0f).setDuration(100));
                set.playSequentially(animations.toArray(new Animator[0]));
                set.setInterpolator(FloatingActionButtonImpl.ELEVATION_ANIM_INTERPOLATOR);
                elevationState.addState(FloatingActionButtonImpl.ENABLED_STATE_SET, set);
                // With no enabled state matched, both elevation and translationZ go to 0.
                elevationState.addState(FloatingActionButtonImpl.EMPTY_STATE_SET, createElevationAnimator(0.0f, 0.0f));
                shadowAnimator = elevationState;
                view.setStateListAnimator(elevationState);
            }
        }
        // This check runs after the animator update, so the new animator is installed whether or
        // not the shadow is disabled.
        if (isShadowDisabled()) {
            n();
            throw null;
        }
    }

    @Override
    public void onDrawableStateChanged(int[] iArr) {
        if (Build.VERSION.SDK_INT == 21) {
            // translationZ stays 0 when the view is enabled but idle, and when it is disabled; for
            // example, pressed gives pressedTranslationZ even if it is also focused.
            float translationZ = 0.0f;
            FloatingActionButton btn;
            if (view.isEnabled()) {
                view.setElevation(elevation);
                if (view.isPressed()) {
                    btn = view;
                    translationZ = pressedTranslationZ;
                }
                else if (view.isFocused() || view.isHovered()) {
                    btn = view;
                    translationZ = hoveredFocusedTranslationZ;
                }
                else {
                    btn = view;
                }
            }
            else {
                // A disabled button loses both its base elevation and its lift.
                view.setElevation(0.0f);
                btn = view;
            }
            btn.setTranslationZ(translationZ);
        }
    }

    @Override
    public float e() {
        // Only the base elevation; translationZ is not added.
        return view.getElevation();
    }

    @Override
    public void getPadding(Rect rect) {
        if (((FloatingActionButton.ShadowDelegateImpl) shadowViewDelegate).this$0.compatPadding) {
            super.getPadding(rect);
            return;
        }
        // Half the negative size becomes padding on every side, e.g. a size of -48 gives 24;
        // integer division truncates, so -47 gives 23.
        int i = ensureMinTouchTargetSize && view.getSizeDimension() < 0 ? (0 - view.getSizeDimension()) / 2 : 0;
        rect.set(i, i, i, i);
    }

    /**
     * Elevation jumps at once (0 ms) while translationZ animates to targetElevation over 100 ms in
     * parallel, both using the shared interpolator.
     */
    public AnimatorSet createElevationAnimator(float elevation, float targetElevation) {
        AnimatorSet set = new AnimatorSet();
        set.play(ObjectAnimator.ofFloat(view, "elevation", elevation).setDuration(0)).with(ObjectAnimator.ofFloat(view, View.TRANSLATION_Z, targetElevation).setDuration(100));
        set.setInterpolator(ELEVATION_ANIM_INTERPOLATOR);
        return set;
    }

    public boolean isShadowDisabled() {
        // True under the same conditions in which getPadding either defers to the superclass or
        // adds padding.
        return ((FloatingActionButton.ShadowDelegateImpl) shadowViewDelegate).this$0.compatPadding || (ensureMinTouchTargetSize && view.getSizeDimension() < 0);
    }
    public ShadowFabDelegate(FloatingActionButton fab, FloatingActionButton.ShadowDelegateImpl shadow) {
        super(fab, shadow);
    }
}
