// Stand-in for the User Messaging Platform's consent information. It always answers status 3
// (obtained); the TCF strings are whatever the default preferences hold.
package w4;

import android.content.Context;

public final class e1_2 implements com.google.android.ump.ConsentInformation {
    public final h_2 a;
    public final k1_2 b = new k1_2();
    public final y_2 c = new y_2();
    public final Object d = new Object();
    /** A consent info update is pending. */
    public boolean e;

    e1_2(Context context) {
        this.a = new h_2(context);
    }

    @Override
    public int getConsentStatus() {
        // The SDK returns stored status.
        return 3;
    }
}
