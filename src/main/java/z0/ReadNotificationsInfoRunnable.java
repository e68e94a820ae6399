package z0;

import info.syviren.recover.PermissionsActivity;

/**
 * Opens the settings where the user turns on the app's notification access.
 */
public final class ReadNotificationsInfoRunnable implements Runnable {
    public final int kind;
    public final PermissionsActivity activity;

    public ReadNotificationsInfoRunnable(int kind, PermissionsActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.openListenerSettings();
    }
}
