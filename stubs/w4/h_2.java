// Stand-in for the User Messaging Platform's own store: its preferences and the default-preference
// keys that it wrote (none here).
package w4;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

public final class h_2 {
    public final Context a;
    public final SharedPreferences b;
    public final Set<String> c = new HashSet<>();

    h_2(Context context) {
        this.a = context;
        this.b = context.getSharedPreferences("consent_stand_in", Context.MODE_PRIVATE);
    }
}
