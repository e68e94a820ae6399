/*
 * Carries one notification until it is run, on whatever thread or looper it is posted to, then
 * hands it to NotificationListener.dispatchToConsumers.
 */
package app.listeners;

import android.service.notification.StatusBarNotification;

import info.syviren.recover.NotificationListener;

/**
 * Forwards one notification to the registered consumers.
 */
public final class ProcessNotificationRunnable implements Runnable {
    public final StatusBarNotification statusBarNotification;

    public ProcessNotificationRunnable(StatusBarNotification statusBarNotification) {
        this.statusBarNotification = statusBarNotification;
    }

    @Override
    public void run() {
        NotificationListener.dispatchToConsumers(statusBarNotification);
    }
}
