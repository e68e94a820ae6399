/*
 * Holds the navigation drawer activity as the NativeBanner listener and adds no callbacks of its
 * own.
 */
package app.premium;

import ads.NativeBanner;

public final class NativeBannerListener implements NativeBanner.Listener {

  public final NavDrawerActivity activity;

  public NativeBannerListener(NavDrawerActivity activity) {
    this.activity = activity;
  }

}
