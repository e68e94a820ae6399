/*
 * Loads a drawable by resource id through g on the object from n1_2.d(), with the restricted-API
 * lint check suppressed.
 */
package drawable;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.n1_2;

public final class DrawableLoader {

    @SuppressLint("RestrictedAPI")
    public static Drawable loadDrawable(Context context, int id) {
        return n1_2.d().g(context, id);
    }
}
