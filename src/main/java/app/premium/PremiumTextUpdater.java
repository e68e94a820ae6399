package app.premium;

import info.syviren.recover.R;
import info.syviren.recover.base.Billing;
import info.syviren.recover.base.PurchasesActivity;

public final class PremiumTextUpdater implements Runnable {

  public final PurchasesActivity.BillingListener activity;
  public final Billing.Product info;

  public PremiumTextUpdater(PurchasesActivity.BillingListener activity, Billing.Product info) {
    this.activity = activity;
    this.info = info;
  }

  @Override
  public final void run() {
    activity.outer.featuresText.setText(
        activity.outer.getString(R.string.info_premium_version)
            + "\n\u2605 "
            + info.name
    );
  }

}
