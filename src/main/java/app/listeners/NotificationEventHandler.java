/*
 * Notification callback that reloads the open message screen: eventType 0 reloads by contact title
 * and 1 by group name, both with the stored count. Any other type does nothing, and the
 * notification passed in is not read.
 */
package app.listeners;

import android.service.notification.StatusBarNotification;

import info.syviren.recover.MessagesActivity;
import info.syviren.recover.NotificationListener;

public final class NotificationEventHandler implements NotificationListener.NotificationConsumer {
    public final MessagesActivity activity;
    public final int eventType;
    /**
     * The contact title or group name, depending on eventType.
     */
    public final String text;
    public final int count;

    public NotificationEventHandler(MessagesActivity activity, int eventType, String text, int count) {
        this.activity = activity;
        this.eventType = eventType;
        this.text = text;
        this.count = count;
    }

    @Override
    public void onNotification(StatusBarNotification sbn) {
        if (eventType == 0) {
            activity.loadMessagesByTitle(text, count);
        } else if (eventType == 1) {
            activity.loadMessagesByGroup(text, count);
        }

    }
}
