/*
 * Cancel-button handler for the permission dialog: it clears the showing flag and dismisses the
 * shared static dialog without running any action.
 */
package app.listeners;

import android.view.View;

import info.syviren.recover.PermissionsActivity;

public final class CancelPermissionClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        PermissionsActivity.infoDialogShowing = false;
        PermissionsActivity.permissionDialog.dismiss();
    }
}
