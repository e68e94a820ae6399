/*
 * Keeps the NativeBanner it was made for and uses AdListener's default callbacks.
 */
package ads;

import com.google.android.gms.ads.AdListener;

public final class NativeBannerAdListener extends AdListener {
    public final NativeBanner banner;

    public NativeBannerAdListener(NativeBanner banner) {
        this.banner = banner;
    }
}
