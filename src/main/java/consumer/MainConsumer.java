package consumer;

import android.service.notification.StatusBarNotification;

import info.syviren.recover.MainActivity;
import info.syviren.recover.NotificationListener;

/**
 * Reloads the main screen's chat list when a notification has been stored.
 */
public final class MainConsumer implements NotificationListener.NotificationConsumer {
    public final MainActivity activity;

    public MainConsumer(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNotification(StatusBarNotification sbn) {
        // Reloads the chats of the app selected now, not of the app the notification came from.
        activity.loadChats(activity.selectedApp);
    }
}
