/*
 * Button that applies the app's standard look in code: no all-caps, 16sp text, a shared background
 * drawable, and equal horizontal padding. On API 23 and later it also sets a text color state
 * list.
 */
package info.syviren.recover.base;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatButton;

import info.syviren.recover.R;

public class MyButton extends AppCompatButton {

    public MyButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAllCaps(false);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        setBackgroundResource(R.drawable.button_background);
        // Converts 20dp to pixels rounded to nearest. At density 2.0 that is 40.5, cast to 40; at
        // 1.5 it is 30.5, cast to 30.
        int padding = (int) (20 * getResources().getDisplayMetrics().density + 0.5f);
        setPadding(padding, 0, padding, 0);
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) setTextColor(context.getColorStateList(R.color.button_text));
    }
}
