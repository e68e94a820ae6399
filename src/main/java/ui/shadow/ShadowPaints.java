/*
 * Holds the paints and colors for drawing a shadow. A base color is turned into start, middle and
 * end shades, and the start shade goes to the shadow paint. The corner and edge paints share fill
 * settings. The static gradient arrays are shared by every instance.
 */
package ui.shadow;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import colors.ColorHelper;

public final class ShadowPaints {
    public static final int[] GRADIENT_COLORS = new int[3];
    public static final float[] GRADIENT_POSITIONS = {0.0f, 0.5f, 1.0f};
    public static final int[] EDGE_COLORS = new int[4];
    public static final float[] EDGE_POSITIONS = {0.0f, 0.0f, 0.5f, 1.0f};
    public final Path path = new Path();
    public final Paint clearPaint = new Paint();
    public final Paint shadowPaint = new Paint();
    public final Paint cornerPaint;
    public final Paint edgePaint;
    public int startColor;
    public int midColor;
    public int endColor;

    public ShadowPaints() {
        // Safe to call before cornerPaint exists, because it only touches shadowPaint, which the
        // field initializers create first.
        setBaseColor(Color.BLACK);
        clearPaint.setColor(Color.TRANSPARENT);
        // Flag 4 is Paint.DITHER_FLAG; edgePaint copies these settings at this point, so later
        // changes to cornerPaint do not carry over to it.
        cornerPaint = new Paint(4);
        cornerPaint.setStyle(Paint.Style.FILL);
        edgePaint = new Paint(cornerPaint);
    }

    public final void setBaseColor(int baseColor) {
        startColor = ColorHelper.withAlpha(baseColor, 68);
        midColor = ColorHelper.withAlpha(baseColor, 20);
        endColor = ColorHelper.withAlpha(baseColor, 0);
        shadowPaint.setColor(startColor);
    }
}
