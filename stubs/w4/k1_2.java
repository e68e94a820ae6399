// Stand-in for the User Messaging Platform's request executor: runs the update on the main thread.
package w4;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class k1_2 {
    public final Executor c = new Handler(Looper.getMainLooper())::post;
}
