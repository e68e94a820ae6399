// Stand-in for the User Messaging Platform's holder of a loaded consent form.
package w4;

import java.util.concurrent.atomic.AtomicReference;

public final class y_2 {
    public final AtomicReference<Object> c = new AtomicReference<>();
}
