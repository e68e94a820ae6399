// Stand-in for the User Messaging Platform's helper that removes written keys from the default preferences.
package w4;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Set;

public final class d0_2 {
    public static void b(Context context, Set<String> keys) {
        SharedPreferences.Editor editor = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE).edit();
        for (String key : keys) {
            editor.remove(key);
        }
        editor.apply();
    }
}
