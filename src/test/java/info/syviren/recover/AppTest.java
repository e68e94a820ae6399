package info.syviren.recover;

import static org.junit.Assert.fail;

import android.app.Notification;
import android.database.Cursor;
import android.graphics.drawable.Icon;
import android.os.Process;
import android.service.notification.StatusBarNotification;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ads.AdSettings;
import app.billing.ConsentManager;
import app.messages.MessageDatabase;
import app.premium.AppActivation;
import app.premium.PremiumPrefs;
import app.premium.ToastHelper;
import info.syviren.recover.appopenads.MyApplication;
import permissions.PermissionState;

/**
 * The app keeps its state in static fields, which outlive a test in Robolectric's sandbox: each
 * test leaves them as a new process has them. Also the helpers that tests share.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    @After
    public void resetProcessState() {
        // Closed first to release the connection; nulling makes getInstance open a new one in the
        // next test.
        if (MessageDatabase.instance != null) {
            MessageDatabase.instance.close();
            MessageDatabase.instance = null;
        }
        NotificationListener.recentTexts = null;
        NotificationListener.whatsappMessageCounts = null;
        NotificationListener.telegramMessageCounts = null;
        NotificationListener.bootstrapping = false;
        NotificationListener.firstConsumer = null;
        NotificationListener.secondConsumer = null;
        PremiumPrefs.prefs = null;
        PremiumPrefs.initialized = false;
        PremiumPrefs.premium = false;
        PremiumPrefs.firstExecution = true;
        PremiumPrefs.notifications = true;
        PremiumPrefs.selectedPackage = 0;
        AppActivation.appPrefs = null;
        PermissionsActivity.permissionDialog = null;
        PermissionsActivity.infoDialogShowing = false;
        PermissionsActivity.notificationReceived = false;
        PermissionState.enabled = false;
        PermissionState.requested = false;
        MyApplication.started = false;
        MyApplication.openAdAllowed = true;
        MainActivity.reloadPending = false;
        MainActivity.active = false;
        MainActivity.interstitialAd = null;
        AdSettings.adExtras = null;
        AdSettings.adRequest = null;
        AdSettings.config = null;
        AdSettings.minInterval = -1L;
        AdSettings.lastShownTime = 0L;
        ConsentManager.activity = null;
        ConsentManager.billingSession = null;
        ConsentManager.listener = null;
        ToastHelper.current = null;
        // The billing client's answer is static too, and must not carry a paid purchase into the
        // next test.
        com.android.billingclient.api.BillingClient.answerPaid = false;
    }

    /** The listener service as the system starts it, once its repeat cache is loaded. */
    public static NotificationListener connectedListener() {
        NotificationListener listener = Robolectric.buildService(NotificationListener.class).create().get();
        // Loading the repeat cache runs on another thread; the loop waits for it, giving up after
        // 5 s so a hung load shows up in the asserts instead.
        listener.onListenerConnected();
        long end = System.currentTimeMillis() + 5000;
        while ((NotificationListener.recentTexts == null || NotificationListener.bootstrapping) && System.currentTimeMillis() < end) {
            Thread.yield();
        }
        return listener;
    }

    /** The post time of the next notification: a minute after the last one. */
    static long postTime = 1_700_000_000_000L;

    /** A notification as the messaging app would post it. */
    public static StatusBarNotification notification(String pkg, String tag, String title, String text, String category, int number, Icon largeIcon) {
        Notification notification = new Notification.Builder(RuntimeEnvironment.getApplication(), "chats")
                .setContentTitle(title).setContentText(text).setCategory(category).setNumber(number).setLargeIcon(largeIcon).build();
        // Each post is a minute after the one before, even across tests, since resetProcessState
        // leaves postTime alone; the first is 1_700_000_060_000.
        return new StatusBarNotification(pkg, pkg, 1, tag, 0, 0, notification, Process.myUserHandle(), null, postTime += 60_000);
    }

    /**
     * The stored rows as "package|title|content|is_group|group_name" in sorted order, once there
     * are count of them and the listener's storing threads have had time to add any more.
     */
    public static List<String> awaitRows(int count) {
        long end = System.currentTimeMillis() + 5000;
        // Fails after 5 s, listing the rows seen so far.
        while (rows().size() < count) {
            if (System.currentTimeMillis() > end) {
                fail("expected " + count + " rows, have " + rows());
            }
            Thread.yield();
        }
        try {
            // The extra 100 ms lets a late storing thread add an unexpected row, so the caller's
            // exact list check catches it.
            Thread.sleep(100);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        return rows();
    }

    /** Posts a notification that stores one row, and waits until it stands. */
    public static void store(NotificationListener listener, StatusBarNotification sbn) {
        // Counted before posting, so rows already stored cannot satisfy the wait.
        int before = rows().size();
        listener.onNotificationPosted(sbn);
        awaitRows(before + 1);
    }

    static List<String> rows() {
        List<String> rows = new ArrayList<>();
        Cursor cursor = MessageDatabase.getInstance(RuntimeEnvironment.getApplication()).db
                .rawQuery("select package, title, content, is_group, group_name from notifications", null);
        while (cursor.moveToNext()) {
            rows.add(cursor.getInt(0) + "|" + cursor.getString(1) + "|" + cursor.getString(2) + "|" + cursor.getInt(3) + "|" + cursor.getString(4));
        }
        cursor.close();
        // Sorted, as the storing threads may insert in any order.
        Collections.sort(rows);
        return rows;
    }
}
