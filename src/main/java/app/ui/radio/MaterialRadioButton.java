/*
 * A radio button whose button tint comes either from a styled tint attribute or from a four-state
 * list built from the theme's colorControlActivated, colorOnSurface and colorSurface. The
 * constructor reads both attributes. onAttachedToWindow applies theme colors only when the flag is
 * on and no tint is set yet. setUseMaterialThemeColors turns the theme tint on or off directly.
 */
package app.ui.radio;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

import styling.ColorResources;

import info.syviren.recover.R;

import app.ads.AdUtils;

import compat.ButtonCompat;

import overlay.ThemeOverlays;

import attrs.Styleables;

import themes.StyledAttributes;

/**
 * {@link AppCompatRadioButton} that can tint its button with the theme's material colors. This
 * is turned on by the second styled attribute or by {@link #setUseMaterialThemeColors(boolean)}.
 */
final public class MaterialRadioButton extends AppCompatRadioButton {

    /**
     * ColorStateList picks the first row that matches the view's state, so this order sets
     * priority: enabled checked, enabled unchecked, disabled checked, disabled unchecked.
     */
    public static final int[][] TINT_STATES =
            new int[][]{
                    {android.R.attr.state_enabled, android.R.attr.state_checked},
                    {android.R.attr.state_enabled, -android.R.attr.state_checked},
                    {-android.R.attr.state_enabled, android.R.attr.state_checked},
                    {-android.R.attr.state_enabled, -android.R.attr.state_checked}
            };

    public boolean useMaterialThemeColors;

    public ColorStateList materialTintList;

    public MaterialRadioButton(Context context, AttributeSet attributeSet) {
        // The context is wrapped with the theme overlay before super, and getContext below returns
        // that wrapped context for reading attributes.
        super(ThemeOverlays.wrap(context, attributeSet, R.attr.radioButtonStyle,
                R.style.Widget_MaterialComponents_CompoundButton_RadioButton),
                attributeSet
        );
        Context context2 = getContext();
        TypedArray obtainStyledAttributes =
                StyledAttributes.obtain(
                        context2,
                        attributeSet,
                        Styleables.MATERIAL_RADIO_BUTTON,
                        R.attr.radioButtonStyle,
                        R.style.Widget_MaterialComponents_CompoundButton_RadioButton);
        // Index 0 is an explicit button tint and index 1 the theme-colors flag, default false; the
        // array is recycled once both are read.
        if (obtainStyledAttributes.hasValue(0)) {
            ButtonCompat.Impl.setTintList(this, ColorResources.getColorStateList(context2, obtainStyledAttributes, 0));
        }
        this.useMaterialThemeColors = obtainStyledAttributes.getBoolean(1, false);
        obtainStyledAttributes.recycle();
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // An existing tint, such as one from attribute index 0, takes precedence over theme
        // colors.
        if (this.useMaterialThemeColors && ButtonCompat.Impl.getTintList(this) == null) {
            setUseMaterialThemeColors(true);
        }
    }

    private ColorStateList getMaterialThemeColorsTintList() {
        // Built on first use and reused on every later call.
        if (this.materialTintList == null) {
            int colorControlActivated =
                    AdUtils.resolveViewAttr(
                            this, R.attr.colorControlActivated);
            int color =
                    AdUtils.resolveViewAttr(
                            this, R.attr.colorOnSurface);
            int color2 =
                    AdUtils.resolveViewAttr(
                            this, R.attr.colorSurface);
            int[][] iArr = TINT_STATES;
            int[] iArr2 = new int[4];

            // Enabled and checked uses colorControlActivated at fraction 1.0 with colorSurface.
            // Enabled and unchecked uses colorOnSurface at 0.54. Both disabled states use 0.38, so
            // a disabled button looks the same checked or not.
            iArr2[0] =
                    AdUtils.blendColorAlpha(1.0f, color2, colorControlActivated);

            iArr2[1] = AdUtils.blendColorAlpha(0.54f, color2, color);
            iArr2[2] = AdUtils.blendColorAlpha(0.38f, color2, color);
            iArr2[3] = AdUtils.blendColorAlpha(0.38f, color2, color);
            this.materialTintList = new ColorStateList(iArr, iArr2);
        }
        return this.materialTintList;
    }

    /**
     * Sets whether this View will use its Material Theme colors.
     *
     * @param useMaterialThemeColors If {@code true}, this View will use its Material Theme colors.
     */
    public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
        this.useMaterialThemeColors = useMaterialThemeColors;
        ColorStateList l;
        if (useMaterialThemeColors) {
            l = getMaterialThemeColorsTintList();
        } else {
            // Turning the flag off sets a null tint, which also removes a tint that came from
            // attributes.
            l = null;
        }
        ButtonCompat.Impl.setTintList(this, l);
    }
}
