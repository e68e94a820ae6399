package app.listeners;

import android.view.View;

import info.syviren.recover.PermissionsActivity;
import info.syviren.recover.R;

/**
 * Judges the listener check: checked and the Start button when a notification came, else
 * unchecked and the button that opens the listener settings again.
 */
public final class StartCheckRunnable implements Runnable {
    public final PermissionsActivity activity;

    public StartCheckRunnable(PermissionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Stops the icon's waiting animation before the verdict image is set.
        activity.notificationServiceIcon.clearAnimation();
        // notificationReceived is static, so a notification that reached any instance counts;
        // exactly one of the two buttons is made visible.
        if (PermissionsActivity.notificationReceived) {
            activity.notificationServiceIcon.setImageResource(R.drawable.checked);
            activity.startButton.setVisibility(View.VISIBLE);
        } else {
            activity.notificationServiceIcon.setImageResource(R.drawable.unchecked);
            activity.readNotificationsButton.setVisibility(View.VISIBLE);
        }
    }
}
