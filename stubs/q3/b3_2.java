// Stand-in for the Google Mobile Ads SDK's built ad loader.
package q3;

public final class b3_2 {
    public final c3_2 loader;

    public b3_2(c3_2 loader) {
        this.loader = loader;
    }

    public void a(com.google.android.gms.ads.AdRequest request) {
        loader.load(request);
    }
}
