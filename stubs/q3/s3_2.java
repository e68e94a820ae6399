// Stand-in for the Google Mobile Ads SDK's wrapper of an ad listener.
package q3;

import com.google.android.gms.ads.AdListener;

public final class s3_2 {
    public final AdListener listener;

    public s3_2(AdListener listener) {
        this.listener = listener;
    }
}
