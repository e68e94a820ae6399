/*
 * Consent button: clears the stored consent, then requests it again with the same listener, so the
 * new request starts from cleared state, and closes the dialog.
 */
package app.billing;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class DismissClickListener implements View.OnClickListener {
	public final AlertDialog dialog;

	public DismissClickListener(final AlertDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		ConsentManager.resetConsent();
		ConsentManager.requestConsent(ConsentManager.listener);
		this.dialog.dismiss();
	}
}
