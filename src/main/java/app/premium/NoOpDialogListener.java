/*
 * Dialog click listener that ignores the click and leaves any dismissal to the dialog itself.
 */
package app.premium;

import android.content.DialogInterface;

public final class NoOpDialogListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
    }
}
