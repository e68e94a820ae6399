/*
 * A click opens a confirmation dialog. Yes goes to ConfirmDialogListener with code 0 and the
 * settings activity; No goes to a listener that does nothing.
 */
package app.premium;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import info.syviren.recover.R;
import info.syviren.recover.base.SettingsActivity;

/**
 * The settings' delete button: asks before every chat is deleted.
 */
public final class DeleteChatsClickListener implements View.OnClickListener {
    public final SettingsActivity activity;

    public DeleteChatsClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        new AlertDialog.Builder(activity)
                .setIcon(R.drawable.ic_delete_24)
                .setTitle(R.string.delete_chats)
                .setMessage(R.string.sure_delete_chats)
                .setPositiveButton(R.string.yes, new ConfirmDialogListener(0, activity))
                .setNegativeButton(R.string.no, new NoOpDialogListener())
                .show();
    }
}
