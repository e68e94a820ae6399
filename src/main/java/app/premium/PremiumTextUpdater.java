/*
 * Runnable that sets the purchases screen's features text to the premium-version info string,
 * followed by a new line, a star and the product name. Because it changes a view, it has to run on
 * the UI thread.
 */
package app.premium;

import info.syviren.recover.R;
import info.syviren.recover.base.Billing;
import info.syviren.recover.base.PurchasesActivity;

public final class PremiumTextUpdater implements Runnable {

  public final PurchasesActivity.BillingListener listener;
  public final Billing.Product info;

  public PremiumTextUpdater(PurchasesActivity.BillingListener listener, Billing.Product info) {
    this.listener = listener;
    this.info = info;
  }

  @Override
  public final void run() {
    listener.activity.featuresText.setText(
        listener.activity.getString(R.string.info_premium_version)
            + "\n\u2605 "
            + info.name
    );
  }

}
