package app.listeners;

import android.service.notification.StatusBarNotification;

import info.syviren.recover.NotificationListener;

/**
 * Forwards one notification to the registered consumers; the listener field is not used.
 */
public final class ProcessNotificationRunnableB implements Runnable {
    public final NotificationListener listener;
    public final StatusBarNotification statusBarNotification;

    public ProcessNotificationRunnableB(NotificationListener listener, StatusBarNotification statusBarNotification) {
        this.listener = listener;
        this.statusBarNotification = statusBarNotification;
    }

    @Override
    public void run() {
        StatusBarNotification notification = this.statusBarNotification;
        NotificationListener.dispatchToConsumers(notification);
    }
}
