/*
 * Runs a consent gate around the app's activity. requestConsent asks for an update of consent
 * information. ConsentStatusListener then uses hasFullConsent on the stored TCF strings: it either
 * records ads consent and notifies the listener, or opens a dialog that cannot be cancelled. The
 * dialog offers three exits: consent (reset, then ask again), a premium purchase through a
 * BillingSession built per dialog, or quitting. All state sits in static fields, and activity must
 * be assigned first, since every method except hasConsentBit reads it; errors go through
 * showMessage, whose OK ends the process.
 */
package app.billing;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import com.android.billingclient.api.BillingClient;
import com.google.android.ump.ConsentRequestParameters;

import info.syviren.recover.R;

import java.util.ArrayList;
import java.util.Iterator;

import w4.d0_2;
import w4.e1_2;
import w4.j1_2;
import w4.k1_2;
import w4.t_2;

/**
 * Consent manager.
 */
public final class ConsentManager {
	/**
	 * Drawn in the dialog's ivIcon view; a null value leaves the image empty.
	 */
	public static Drawable icon;
	/**
	 * Copied into each BillingSession that showConsentDialog creates.
	 */
	public static String productId;

	public static Activity activity;
	/**
	 * Replaced on every showConsentDialog call; PurchaseClickListener reads the latest one.
	 */
	public static BillingSession billingSession;
	/**
	 * Set by requestConsent and may be null; ConsentStatusListener checks it before calling it.
	 */
	public static ConsentListener listener;

	/**
	 * Has full consent?
	 *
	 * Reads the stored IAB TCF strings and requires, for vendor 755, consent to purpose 1
	 * and either consent or legitimate interest for purposes 2, 7, 9 and 10.
	 */
	public static boolean hasFullConsent() {
		// The package name plus "_preferences" is the default shared-preferences file, where the
		// TCF keys are read; a missing key yields "", whose bits all read as not granted.
		Context applicationContext = activity.getApplicationContext();
		SharedPreferences prefs = applicationContext.getSharedPreferences(applicationContext.getPackageName() + "_preferences", Context.MODE_PRIVATE);
		String IABTCF_PurposeConsents = prefs.getString("IABTCF_PurposeConsents", "");
		String IABTCF_VendorConsents = prefs.getString("IABTCF_VendorConsents", "");
		String IABTCF_VendorLegitimateInterests = prefs.getString("IABTCF_VendorLegitimateInterests", "");
		String IABTCF_PurposeLegitimateInterests = prefs.getString("IABTCF_PurposeLegitimateInterests", "");

		final int vendorId = 755;
		boolean vendorConsent = hasConsentBit(IABTCF_VendorConsents, vendorId);
		boolean vendorLegitimateInterest = hasConsentBit(IABTCF_VendorLegitimateInterests, vendorId);

		ArrayList<Integer> purposes = new ArrayList<>();
		purposes.add(1);

		ArrayList<Integer> features = new ArrayList<>();
		features.add(2);
		features.add(7);
		features.add(9);
		features.add(10);

		boolean hasPurposes = false;

		Iterator<Integer> purposesIterator = purposes.iterator();
		while (true) {

			if (!purposesIterator.hasNext()) {
				// Getting past every entry means purpose 1 was granted, so the result then rests
				// on the vendor consent bit alone; a missing purpose bit stops with false.
				hasPurposes = vendorConsent;
				break;
			}

			int x = purposesIterator.next();
			boolean hasPurpose = hasConsentBit(IABTCF_PurposeConsents, x);
			if (!hasPurpose) {
				hasPurposes = false;
				break;
			}
		}

		/**
		 * Each of these purposes needs either legitimate interest or consent, together with the vendor's.
		 */
		boolean hasFeatures = false;

		boolean legitimateInterest;

		// Skipped when hasPurposes is false, so the method returns false.
		if (hasPurposes) {
			Iterator<Integer> featuresIterator = features.iterator();
			while (true) {

				int y;

				if (!featuresIterator.hasNext()) {
					hasFeatures = true;
					break;
				}

				y = featuresIterator.next();
				// Example: PurposeConsents "1000001000" with vendor consent but no legitimate
				// interest grants purposes 1 and 7, yet purpose 2 (index 2 is '0') fails first and
				// the method returns false.
				legitimateInterest = hasConsentBit(IABTCF_PurposeLegitimateInterests, y) && vendorLegitimateInterest;
				boolean consent = hasConsentBit(IABTCF_PurposeConsents, y) && vendorConsent;
				if (legitimateInterest || consent) continue;
				hasFeatures = false;
				break;
			}
		}

		return hasFeatures;
	}

	/**
	 * Reads a 1-based position in a TCF bit string, where '1' means granted. Example: "0101" gives
	 * true for 2 and 4, false for 1, and false for 5 because the string is too short. Null or
	 * empty input gives false for any index from 1 up; index must be at least 1.
	 */
	public static boolean hasConsentBit(final String consentString, int index) {
		if (consentString == null) {
			return false;
		}
		return (consentString.length() >= index && consentString.charAt(index - 1) == '1');
	}

	/**
	 * Revoke consent.
	 */
	public static void resetConsent() {
		// Removes the stored_info, consent_status and consent_type entries from the store's
		// editor. It then sets e back to false under lock d, the same flag and lock that
		// requestConsent uses.
		e1_2 consentInformation = t_2.a(activity).b();
		consentInformation.c.c.set(null);
		w4.h_2 store = consentInformation.a;
		d0_2.b(store.a, store.c);
		store.c.clear();
		store.b.edit().remove("stored_info").remove("consent_status").remove("consent_type").apply();
		synchronized (consentInformation.d) {
			consentInformation.e = false;
		}
		// Ends by turning the show-ads flag back on until a later consent check writes it again.
		setAdsConsent(true);
	}

	/**
	 * Writes user_selected_show_ads to the same file hasFullConsent reads; apply updates the
	 * in-memory value at once and saves to disk in the background.
	 */
	public static void setAdsConsent(boolean value) {
		Context c = activity;
		SharedPreferences prefs = c.getSharedPreferences(c.getPackageName() + "_preferences", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putBoolean("user_selected_show_ads", value);
		editor.apply();
	}

	/**
	 * Show consent dialog with consent, premium and exit buttons.
	 */
	public static void showConsentDialog() {
		Activity act = activity;
		LayoutInflater inflater = act.getLayoutInflater();
		View dialogView = inflater.inflate(R.layout.dialog_custom_layout, null);
		AlertDialog.Builder builder = new AlertDialog.Builder(act);
		builder.setView(dialogView);
		// Not cancelable: back or an outside tap cannot close it, which leaves the three buttons
		// as the only ways out.
		builder.setCancelable(false);
		AlertDialog dialog = builder.create();

		ImageView ivIcon = dialogView.findViewById(R.id.ivIcon);
		ivIcon.setImageDrawable(icon);

		Button btConsent = dialogView.findViewById(R.id.btConsent);
		btConsent.setOnClickListener(new DismissClickListener(dialog));

		Button btPremium = dialogView.findViewById(R.id.btPremium);
		// A fresh session per dialog, published statically so the premium button's listener finds
		// the same session the billing connection works on.
		BillingSession billingSession = new BillingSession(productId, new BillingErrorReporter(btPremium));
		ConsentManager.billingSession = billingSession;
		Activity app = activity;
		app.sync.PurchaseHandler listener = new app.sync.PurchaseHandler(billingSession);
		if (app == null) {
			throw new IllegalArgumentException("Please provide a valid Context.");
		}
		billingSession.billingClient = new BillingClient(app, listener);
		// Connecting as soon as the dialog opens lets BillingListener query the product before the
		// user taps premium.
		billingSession.billingClient.startConnection(new BillingListener(billingSession));
		btPremium.setOnClickListener(new PurchaseClickListener(dialog));

		Button btExit = dialogView.findViewById(R.id.btExit);
		btExit.setOnClickListener(new ExitClickListener(dialog));

		dialog.show();
	}

	/**
	 * Listener passed to requestConsent.
	 */
	public interface ConsentListener {
		void onConsentFormFinished();
	}

	/*
	 * Request consent information update.
	 */
	public static void requestConsent(ConsentListener consentListener) {
		// Kept statically so ConsentStatusListener can notify it and DismissClickListener can pass
		// it to the next request.
		listener = consentListener;

		ConsentRequestParameters.Builder paramsBuilder = new ConsentRequestParameters.Builder();
		// The request is marked as not under the age of consent and carries no debug settings.
		paramsBuilder.tagForUnderAgeOfConsent = false;
		paramsBuilder.consentDebugSettings = null;
		ConsentRequestParameters params = new ConsentRequestParameters(paramsBuilder);
		e1_2 consentInformation = t_2.a(activity).b();
		Activity mainActivity = activity;
		ConsentStatusListener successListener = new ConsentStatusListener(consentInformation);
		ConsentFailureListener failureListener = new ConsentFailureListener();
		// e is set true under lock d before the request is queued; resetConsent clears it under
		// the same lock.
		synchronized (consentInformation.d) {
			consentInformation.e = true;
		}
		k1_2 executor = consentInformation.b;
		// Runs a j1_2 task on executor.c with the activity, the parameters and both listeners; the
		// success listener holds this same consent information to read its status.
		executor.c.execute(new j1_2(executor, mainActivity, params, successListener, failureListener));
	}

	/**
	 * Show message to the user; its OK button exits the app.
	 */
	public static void showMessage(String message) {
		// Not cancelable, so the OK button is the only way to close it, and it exits after one
		// second through DialogExitListener; the billing error reports use this.
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setMessage(message);
		DialogInterface.OnClickListener l = new DialogExitListener();
		builder.setPositiveButton("OK", l);
		builder.setCancelable(false);
		builder.create().show();
	}
}
