// Stand-in for the Google Mobile Ads SDK's holder of its internal client.
package q3;

public final class p_2 {
    public static final p_2 f = new p_2();

    public final n_2 b = new n_2();
}
