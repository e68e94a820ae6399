/*
 * On the message dialog's OK, posts ExitRunnable to run after 1000 ms, which ends the app.
 */
package app.billing;

import android.content.DialogInterface;
import android.os.Handler;

public final class DialogExitListener implements DialogInterface.OnClickListener {
	@Override
	public void onClick(DialogInterface dialog, int id) {
		final Handler h = new Handler();
		h.postDelayed(new ExitRunnable(), 1000);
	}
}
