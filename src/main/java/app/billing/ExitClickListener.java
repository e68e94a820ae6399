package app.billing;

import android.os.Handler;
import android.view.View;

public final class ExitClickListener implements View.OnClickListener {
	public final androidx.appcompat.app.b_2 dialog;

	public ExitClickListener(final androidx.appcompat.app.b_2 dialog) {
		this.dialog = dialog;
	}

	/**
	 * Exit waits 1000 ms so the dialog can close before the activity finishes and the process
	 * ends.
	 */
	@Override
	public void onClick(View v) {
		ConsentManager.resetConsent();
		final Handler h = new Handler();
		h.postDelayed(new ExitRunnable(), 1000);
		this.dialog.dismiss();
	}
}
