/*
 * Dialog click listener with an empty body, for buttons that need no action.
 */
package app.listeners;

import android.content.DialogInterface;

public final class EmptyDialogClickListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Intentionally does nothing
    }
}
