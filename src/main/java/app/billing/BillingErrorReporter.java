/*
 * Reports a billing error code through ConsentManager's exit dialog, shown as the Play error
 * string followed by ": " and the code.
 */
package app.billing;

import android.widget.Button;

import info.syviren.recover.R;

public final class BillingErrorReporter implements BillingSession.ErrorListener {
	public final Button button;

	public BillingErrorReporter(final Button button) {
		this.button = button;
	}

	public final void showError(int code) {
		ConsentManager.showMessage(ConsentManager.activity.getString(R.string.google_play_error) + ": " + code);
	}
}
