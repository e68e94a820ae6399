/*
 * Robolectric tests of the launch screen's consent, premium and billing paths. Each test starts
 * LoadingActivity through launch and reads where it navigated with next. Tests steer the path by
 * what they write first: IAB TCF strings go into the default preference file through storeConsent,
 * or the premium flag goes into the "preferences" file. Afterwards they check the dialog shown,
 * the stored user_selected_show_ads flag, the static ad settings and PremiumPrefs. Billing
 * outcomes are driven either by the static BillingClient.answerPaid switch or by passing result
 * codes straight to a PurchaseHandler.
 */
package info.syviren.recover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.android.billingclient.api.BillingResult;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

import ads.AdSettings;
import app.billing.ConsentManager;
import app.premium.PremiumPrefs;
import app.sync.PurchaseHandler;
import info.syviren.recover.base.LoadingActivity;

public class LaunchTest extends AppTest {

    /** A TCF string of length 1000 with '1' at the given 1-based positions. */
    static String bits(int... positions) {
        // Example: bits(1, 3) gives "101" followed by 997 zeros. A position of 0 or above 1000
        // throws ArrayIndexOutOfBoundsException.
        char[] bits = new char[1000];
        Arrays.fill(bits, '0');
        for (int position : positions) {
            bits[position - 1] = '1';
        }
        return new String(bits);
    }

    static SharedPreferences defaults() {
        Context app = RuntimeEnvironment.getApplication();
        // Android's default shared preferences live in the file named after the package plus
        // "_preferences", which is where the IABTCF_ keys are kept.
        return app.getSharedPreferences(app.getPackageName() + "_preferences", 0);
    }

    static void storeConsent(String purposes, String vendors, String vendorInterests, String purposeInterests) {
        // commit writes synchronously, so a launch that follows reads the new values.
        defaults().edit().putString("IABTCF_PurposeConsents", purposes).putString("IABTCF_VendorConsents", vendors)
                .putString("IABTCF_VendorLegitimateInterests", vendorInterests).putString("IABTCF_PurposeLegitimateInterests", purposeInterests).commit();
    }

    static LoadingActivity launch() {
        // setup drives the activity through create, start and resume. Idling the main looper then
        // runs the work it posted, such as showing a dialog or starting the next screen, before
        // the test checks anything.
        LoadingActivity activity = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static String next(Activity activity) {
        // getNextStartedActivity takes the intent off Robolectric's queue, so each started screen
        // is reported once. Null means no screen was started.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void aNewUserIsAskedForConsent() {
        LoadingActivity activity = launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNotNull(dialog.findViewById(R.id.btConsent));
        // The read defaults to true, so the false seen here must have been stored by the launch.
        assertFalse(defaults().getBoolean("user_selected_show_ads", true));
        assertNull(next(activity));
    }

    @Test
    public void fullConsentGoesOnWithAds() {
        // Purposes 1, 2, 7, 9 and 10 and vendor 755 have consent, with no legitimate interests.
        storeConsent(bits(1, 2, 7, 9, 10), bits(755), bits(), bits());
        LoadingActivity consented = launch();
        assertEquals(PermissionsActivity.class.getName(), next(consented));
        assertTrue(consented.isFinishing());
        assertTrue(defaults().getBoolean("user_selected_show_ads", false));
        assertNotNull(AdSettings.config);
        assertEquals("0", AdSettings.adRequest.extras.getString("npa"));
        assertEquals(List.of("TEST_DEVICE_ID"), q3.s2_2.c().g.testDeviceIds);
        assertEquals(20000L, AdSettings.minInterval);
        assertEquals(consented.getString(R.string.insterstitial_admob_id), MainActivity.interstitialAd.adUnitId);

        // A second launch, with the consent already stored, takes the same way on.
        LoadingActivity again = launch();
        assertEquals(PermissionsActivity.class.getName(), next(again));
        assertTrue(again.isFinishing());
    }

    @Test
    public void aPremiumUserGoesStraightToThePermissionsAndSoDoesASecondStart() {
        RuntimeEnvironment.getApplication().getSharedPreferences("preferences", 0).edit().putBoolean("key_premium", true).commit();
        PremiumPrefs.initialized = false;
        LoadingActivity activity = launch();
        assertEquals(PermissionsActivity.class.getName(), next(activity));
        // A premium user is expected to get no consent dialog and no ad config.
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(AdSettings.config);

        LoadingActivity second = launch();
        assertEquals(PermissionsActivity.class.getName(), next(second));
        assertTrue(second.isFinishing());
    }

    @Test
    public void fullConsentNeedsPurposeOneAndTheVendorWithConsentOrInterestForTheOthers() {
        // hasFullConsent is called here without a launch, so an activity is assigned to
        // ConsentManager first.
        ConsentManager.activity = Robolectric.buildActivity(Activity.class).get();
        // The cases, in order: purposes 9 and 10 by purpose legitimate interest, with vendor 755
        // in both vendor lists, passes. Without purpose 1 it fails. With vendor 755 only in the
        // interest list and not the consent list it fails. With purpose 10 by interest while the
        // vendor interest list is empty it fails. With every string empty it fails.
        storeConsent(bits(1, 2, 7), bits(755), bits(755), bits(9, 10));
        assertTrue(ConsentManager.hasFullConsent());
        storeConsent(bits(2, 7, 9, 10), bits(755), bits(755), bits());
        assertFalse(ConsentManager.hasFullConsent());
        storeConsent(bits(1, 2, 7, 9, 10), bits(754), bits(755), bits(2, 7, 9, 10));
        assertFalse(ConsentManager.hasFullConsent());
        storeConsent(bits(1, 2, 7, 9), bits(755), bits(), bits(10));
        assertFalse(ConsentManager.hasFullConsent());
        storeConsent("", "", "", "");
        assertFalse(ConsentManager.hasFullConsent());

        // hasConsentBit counts from 1. In "01", position 2 is set and position 1 is not. Position
        // 3 lies past the end and gives false, as does a null string.
        assertTrue(ConsentManager.hasConsentBit("01", 2));
        assertFalse(ConsentManager.hasConsentBit("01", 1));
        assertFalse(ConsentManager.hasConsentBit("01", 3));
        assertFalse(ConsentManager.hasConsentBit(null, 1));
    }

    @Test
    public void theConsentDialogsButtons() {
        launch();
        Dialog first = ShadowDialog.getLatestDialog();
        first.findViewById(R.id.btConsent).performClick();
        // Idling after the click lets the replacement dialog be shown before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(first.isShowing());
        Dialog again = ShadowDialog.getLatestDialog();
        // The reference comparison proves that a new dialog took the place of the closed one.
        assertTrue(again != first && again.isShowing());
        assertFalse(defaults().getBoolean("user_selected_show_ads", true));

        // answerPaid is not set in this test, so the purchase is expected to fail with result 1
        // shown in an error dialog.
        again.findViewById(R.id.btPremium).performClick();
        AlertDialog error = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Google Play error: 1", ((TextView) error.findViewById(android.R.id.message)).getText().toString());
        // The click time is read just before the button is pressed, so assertExitIn1s measures the
        // delay from it.
        long clicked = SystemClock.uptimeMillis();
        error.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertExitIn1s(clicked);
        assertFalse(PremiumPrefs.premium);
    }

    /** The exit is due in a second; running it would end the test's own process. */
    static void assertExitIn1s(long clicked) {
        shadowOf(Looper.getMainLooper()).idle();
        // Idling first runs everything already due, so the next scheduled task left is the delayed
        // exit. Its uptime minus the click time must fall in [1000, 1100) ms. For example, a click
        // at 500 and a task due at 1500 gives 1000 and passes.
        long due = shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().toMillis() - clicked;
        assertTrue("exit due in " + due + " ms", due >= 1000 && due < 1100);
    }

    @Test
    public void exitLeavesAfterASecond() {
        launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        long clicked = SystemClock.uptimeMillis();
        dialog.findViewById(R.id.btExit).performClick();
        assertFalse(dialog.isShowing());
        assertExitIn1s(clicked);
    }

    @Test
    public void aPaidPurchaseMakesTheUserPremium() {
        LoadingActivity activity = launch();
        // The switch is set after the launch and before the click, so the purchase flow that
        // btPremium starts is answered as paid.
        com.android.billingclient.api.BillingClient.answerPaid = true;
        ShadowDialog.getLatestDialog().findViewById(R.id.btPremium).performClick();
        assertTrue(PremiumPrefs.premium);
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("preferences", 0).getBoolean("key_premium", false));
        assertEquals(PermissionsActivity.class.getName(), next(activity));
    }

    @Test
    public void anItemAlreadyOwnedMakesTheUserPremiumAndOtherResultsShowTheError() {
        LoadingActivity activity = launch();
        // Result codes go straight to a PurchaseHandler built on the session ConsentManager holds.
        // Code 7 is expected to grant premium and move on to the permissions screen.
        new PurchaseHandler(ConsentManager.billingSession).onPurchasesUpdated(new BillingResult(7), null);
        assertTrue(PremiumPrefs.premium);
        assertEquals(PermissionsActivity.class.getName(), next(activity));

        // Code 0 with a null purchase list is expected to show an error dialog naming the code.
        new PurchaseHandler(ConsentManager.billingSession).onPurchasesUpdated(new BillingResult(0), null);
        assertEquals("Google Play error: 0", ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
    }
}
