/*
 * Runs the runtime request for POST_NOTIFICATIONS from the permissions screen. It first flags in
 * PermissionState that a request is under way.
 */
package app.listeners;

import androidx.core.app.ActivityCompat;

import info.syviren.recover.PermissionsActivity;

import permissions.PermissionState;

/**
 * Asks for the notification permission, with request code 1.
 */
public final class LaunchNotificationsInfoRunnable implements Runnable {
    public final PermissionsActivity activity;

    public LaunchNotificationsInfoRunnable(PermissionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        PermissionState.requested = true;
        // The answer returns to the activity's onRequestPermissionsResult with request code 1.
        ActivityCompat.requestPermissions(activity, new String[]{"android.permission.POST_NOTIFICATIONS"}, 1);
    }
}
