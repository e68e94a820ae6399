// Stand-in for the Google Mobile Ads SDK's interstitial load callback.
package t3;

public abstract class b_2 {
    public abstract void onAdLoaded(a_2 ad);
}
