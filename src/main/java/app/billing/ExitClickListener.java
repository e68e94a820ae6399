/*
 * Exit button: clears the stored consent (which also turns the show-ads flag on), schedules
 * ExitRunnable one second later and closes the dialog at once.
 */
package app.billing;

import android.os.Handler;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class ExitClickListener implements View.OnClickListener {
	public final AlertDialog dialog;

	public ExitClickListener(final AlertDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		ConsentManager.resetConsent();
		final Handler h = new Handler();
		h.postDelayed(new ExitRunnable(), 1000);
		this.dialog.dismiss();
	}
}
