package app.billing;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
	public final androidx.appcompat.app.b_2 dialog;

	public DismissClickListener(final androidx.appcompat.app.b_2 dialog) {
		this.dialog = dialog;
	}

	/**
	 * Clears stored consent and asks again with the current listener before closing the dialog.
	 */
	@Override
	public void onClick(View v) {
		ConsentManager.resetConsent();
		ConsentManager.requestConsent(ConsentManager.listener);
		this.dialog.dismiss();
	}
}
