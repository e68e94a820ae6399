// Stand-in for the User Messaging Platform's consent info update: answers success at once.
package w4;

import android.app.Activity;

public final class j1_2 implements Runnable {
    public final k1_2 executor;
    public final Activity activity;
    public final o6.d_2 params;
    public final o6.b_2 success;
    public final o6.a_2 failure;

    public j1_2(k1_2 executor, Activity activity, o6.d_2 params, o6.b_2 success, o6.a_2 failure) {
        this.executor = executor;
        this.activity = activity;
        this.params = params;
        this.success = success;
        this.failure = failure;
    }

    @Override
    public void run() {
        success.a();
    }
}
