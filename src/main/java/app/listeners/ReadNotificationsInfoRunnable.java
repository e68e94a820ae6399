package app.listeners;

import info.syviren.recover.PermissionsActivity;

/**
 * Opens the settings where the user turns on the app's notification access.
 */
public final class ReadNotificationsInfoRunnable implements Runnable {
    public final PermissionsActivity activity;

    public ReadNotificationsInfoRunnable(PermissionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Notification access is granted by the user in settings; no runtime permission request
        // covers it.
        activity.openListenerSettings();
    }
}
