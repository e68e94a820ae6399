// Stand-in for the Google Mobile Ads SDK's process-wide state: the request configuration.
package q3;

public final class s2_2 {
    static final s2_2 INSTANCE = new s2_2();

    public final Object e = new Object();
    /** The SDK's client, once started. */
    public Object f;
    public com.google.android.gms.ads.RequestConfiguration g;

    public static s2_2 c() {
        return INSTANCE;
    }
}
