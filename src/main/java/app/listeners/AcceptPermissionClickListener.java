/*
 * Click handler for the permission dialog's accept button: it clears PermissionState.enabled, runs
 * the supplied action, then marks the info dialog closed and dismisses the shared dialog.
 */
package app.listeners;

import android.view.View;

import info.syviren.recover.PermissionsActivity;
import permissions.PermissionState;

public final class AcceptPermissionClickListener implements View.OnClickListener {
    public final Runnable action;

    public AcceptPermissionClickListener(Runnable action) {
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        // Cleared before the action runs, so the action already sees it as false.
        PermissionState.enabled = false;
        action.run();
        PermissionsActivity.infoDialogShowing = false;
        PermissionsActivity.permissionDialog.dismiss();
    }
}
