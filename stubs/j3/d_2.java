// Stand-in for the Google Mobile Ads SDK's AdLoader.
package j3;

import android.content.Context;

public final class d_2 {
    public final Context context;
    public final q3.b3_2 loader;

    public d_2(Context context, q3.b3_2 loader) {
        this.context = context;
        this.loader = loader;
    }

    /** Loads an ad. */
    public void a(e_2 request) {
        loader.a(request);
    }
}
