package app.listeners;

import android.service.notification.StatusBarNotification;

import info.syviren.recover.NotificationListener;

/**
 * Forwards one notification to the registered consumers; the listener field is not used.
 */
public final class ProcessNotificationRunnableA implements Runnable {
    public final NotificationListener listener;
    public final StatusBarNotification statusBarNotification;

    public ProcessNotificationRunnableA(NotificationListener listener, StatusBarNotification statusBarNotification) {
        this.listener = listener;
        this.statusBarNotification = statusBarNotification;
    }

    @Override
    public void run() {
        StatusBarNotification notification = this.statusBarNotification;
        NotificationListener.dispatchToConsumers(notification);
    }
}
