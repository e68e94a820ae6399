/*
 * Checks that the purchase screen shows the premium product and that only a paid billing answer
 * turns premium on, both in the static PremiumPrefs field and in the saved preferences. It also
 * checks the toasts shown for missing product details and for a lost billing connection.
 */
package info.syviren.recover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.android.billingclient.api.BillingResult;

import org.junit.Test;
import org.robolectric.Robolectric;

import app.premium.PremiumPrefs;
import app.premium.ToastHelper;
import info.syviren.recover.base.BillingSetupListener;
import info.syviren.recover.base.PurchasesActivity;

public class PurchasesTest extends AppTest {

    @Test
    public void showsThePremiumProductAndBuysIt() {
        PurchasesActivity activity = Robolectric.buildActivity(PurchasesActivity.class).setup().get();
        // The text is the premium-info string, then a new line holding a star and the product name
        // that the billing client reported.
        assertEquals(activity.getString(R.string.info_premium_version) + "\n\u2605 Recover Premium", activity.featuresText.getText().toString());

        // answerPaid is still unset, so the billing client answers code 1 with no purchases, and
        // premium must stay off.
        activity.onClickPurchase(null);
        assertFalse(PremiumPrefs.premium);
        // Even a code 0 answer grants nothing when it carries no purchases list.
        activity.billingManager.billingClient.purchasesListener.onPurchasesUpdated(new BillingResult(0), null);
        assertFalse(PremiumPrefs.premium);

        com.android.billingclient.api.BillingClient.answerPaid = true;
        activity.onClickPurchase(null);
        assertTrue(PremiumPrefs.premium);
        assertTrue(activity.getSharedPreferences("preferences", 0).getBoolean("key_premium", false));
    }

    @Test
    public void reportsAProductNotLoadedAndALostConnection() {
        PurchasesActivity activity = Robolectric.buildActivity(PurchasesActivity.class).setup().get();
        // Clearing the loaded details makes the purchase click show the not-loaded toast.
        activity.billingManager.productDetails = null;
        activity.onClickPurchase(null);
        assertEquals(R.string.product_not_loaded, ToastHelper.current.messageRes);

        new BillingSetupListener(activity.billingManager).onBillingServiceDisconnected();
        assertEquals(R.string.billing_disconnected, ToastHelper.current.messageRes);
    }
}
