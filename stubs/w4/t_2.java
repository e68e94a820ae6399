// Stand-in for the User Messaging Platform's entry point: hands out the consent information.
package w4;

import android.content.Context;

public final class t_2 {
    public final Context context;

    t_2(Context context) {
        this.context = context.getApplicationContext();
    }

    public static t_2 a(Context context) {
        return new t_2(context);
    }

    public e1_2 b() {
        return new e1_2(context);
    }
}
