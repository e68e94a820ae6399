// Stand-in for the Google Mobile Ads SDK's AdRequest; only what the app's own files name.
package j3;

import android.os.Bundle;

public final class e_2 {
    public final Bundle extras;

    public e_2(a_2 builder) {
        this.extras = builder.extras;
    }

    public static final class a_2 {
        Bundle extras = new Bundle();

        /** Adds the network extras. */
        public a_2 a(Bundle bundle) {
            extras.putAll(bundle);
            return this;
        }
    }
}
