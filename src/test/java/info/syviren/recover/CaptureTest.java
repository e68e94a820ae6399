/*
 * Robolectric tests of NotificationListener's capture path. Notifications from the four messaging
 * apps are posted to a connected listener; the tests check the stored rows, saved icons, deletion
 * alerts and hand-offs to the second consumer. awaitRows returns sorted
 * "package|title|content|is_group|group_name" strings, so each expected list is in sort order, not
 * posting order. Storing runs on the listener's own threads, and the hand-off waits on the main
 * looper, which the tests advance by two seconds before counting.
 */
package info.syviren.recover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Icon;
import android.os.Environment;
import android.os.Looper;
import android.service.notification.StatusBarNotification;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.messages.MessageDatabase;
import app.messages.MessageRecord;
import app.premium.PremiumPrefs;

public class CaptureTest extends AppTest {
    static final String WHATSAPP = "com.whatsapp";
    static final String TELEGRAM = "org.telegram.messenger";
    static final String INSTAGRAM = "com.instagram.android";
    static final String MESSENGER = "com.facebook.orca";
    /**
     * The content stored for a detected deletion; expected rows are built from it.
     */
    static final String DELETED = "\uD83D\uDEAB message deleted";

    NotificationListener listener;
    /**
     * Collects what the listener passes to its second consumer, which connect sets.
     */
    final List<StatusBarNotification> handedOn = new ArrayList<>();

    @Before
    public void connect() {
        listener = connectedListener();
        // secondConsumer is static, so AppTest's reset clears it after each test.
        NotificationListener.secondConsumer = handedOn::add;
    }

    static void post(NotificationListener listener, String pkg, String title, String text) {
        // Gives a tag but no category, number or large icon; the tag matters because untagged
        // WhatsApp posts are skipped.
        listener.onNotificationPosted(AppTest.notification(pkg, "tag", title, text, null, 0, null));
    }

    @Test
    public void storesTheTextsOfTheActivatedAppsAndHandsThemOn() {
        // A 4 by 4 bitmap is enough for the listener to save an icon.
        Icon icon = Icon.createWithBitmap(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        // The trailing " (2)" is cut from the title, leaving Ann.
        listener.onNotificationPosted(AppTest.notification(WHATSAPP, "tag", "Ann (2)", "hello", null, 0, icon));
        // The Telegram title "Family: Bob" with category msg becomes group Family and sender Bob,
        // with is_group 1.
        listener.onNotificationPosted(AppTest.notification(TELEGRAM, null, "Family: Bob", "hi all", "msg", 0, icon));
        // Instagram's text repeats the sender before the first colon; only that prefix is removed,
        // and the later colon stays.
        post(listener, INSTAGRAM, "cara", "cara: see you: at 5");
        // Messenger's title is kept as it is, smiley included.
        post(listener, MESSENGER, "Dan :)", "ok");

        assertEquals(Arrays.asList("0|Ann|hello|0|null", "1|Bob|hi all|1|Family", "2|cara|see you: at 5|0|null", "3|Dan :)|ok|0|null"), awaitRows(4));
        // Icons are named index_name, using the group's name for a group, and only posts with a
        // large icon get one.
        File icons = new File(listener.getExternalFilesDir(Environment.DIRECTORY_DCIM), "icons");
        assertTrue(new File(icons, "0_Ann.png").exists());
        assertTrue(new File(icons, "1_Family.png").exists());

        // Nothing is handed on until the main looper runs its delayed work; two idle seconds
        // release all four posts.
        assertTrue(handedOn.isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(4, handedOn.size());
    }

    @Test
    public void skipsRepeatsOwnMessagesAppNamesEmptyTextsUntaggedWhatsappAndAppsTurnedOff() {
        // Index 3 in PackageNames.packages is com.facebook.orca, so this turns off Messenger
        // capture.
        RuntimeEnvironment.getApplication().getSharedPreferences("apps_activated", Context.MODE_PRIVATE)
                .edit().putBoolean("key_activated_app_3", false).commit();
        post(listener, TELEGRAM, "Ann", "hello");
        // Same sender and same text is a repeat, so it is not stored.
        post(listener, TELEGRAM, "Ann", "hello");
        // Title You marks the user's own message, which is skipped.
        post(listener, TELEGRAM, "You", "my own");
        // A title equal to the app's name is skipped.
        post(listener, TELEGRAM, "Telegram", "2 new messages");
        // Empty text stores nothing.
        post(listener, TELEGRAM, "Bob", "");
        post(listener, MESSENGER, "Dan", "off");
        // WhatsApp with a null tag is skipped.
        listener.onNotificationPosted(AppTest.notification(WHATSAPP, null, "Eve", "summary", null, 0, null));
        // A new text from the same sender is stored, because the repeat check compares the text as
        // well.
        post(listener, TELEGRAM, "Ann", "again");

        // Only hello and again are stored, and only those two are handed on.
        assertEquals(Arrays.asList("1|Ann|again|0|null", "1|Ann|hello|0|null"), awaitRows(2));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(2, handedOn.size());
    }

    @Test
    public void theRepeatCacheComesFromTheDatabaseOnConnect() {
        MessageDatabase database = MessageDatabase.getInstance(RuntimeEnvironment.getApplication());
        // These rows are stored before connecting; nulling recentTexts makes connect rebuild the
        // repeat cache from them.
        database.insert(new MessageRecord(0, 1L, "Ann", "last", 0, null));
        database.insert(new MessageRecord(0, 2L, "Bob", "in group", 1, "Family"));
        NotificationListener.recentTexts = null;
        connect();

        // The first two repeat the stored rows, the group row being matched by group and sender,
        // so only "new" adds a row.
        listener.onNotificationPosted(AppTest.notification(WHATSAPP, "tag", "Ann", "last", null, 0, null));
        listener.onNotificationPosted(AppTest.notification(WHATSAPP, "tag", "Family: Bob", "in group", null, 0, null));
        listener.onNotificationPosted(AppTest.notification(WHATSAPP, "tag", "Family: Bob", "new", null, 0, null));

        assertEquals(Arrays.asList("0|Ann|last|0|null", "0|Bob|in group|1|Family", "0|Bob|new|1|Family"), awaitRows(3));
    }

    @Test
    public void aDropInTheUnreadCountStoresADeletionAndAlertsTheUser() {
        // Same text while the unread number falls from 2 to 1: nothing is stored as a repeat, but
        // a deletion row and an alert follow.
        listener.onNotificationPosted(AppTest.notification(WHATSAPP, "tag", "Ann", "one", null, 2, null));
        listener.onNotificationPosted(AppTest.notification(WHATSAPP, "tag", "Ann", "one", null, 1, null));
        // A group's drop from 3 to 2 stores the deletion with a null title but the group's name.
        listener.onNotificationPosted(AppTest.notification(TELEGRAM, null, "Family: Bob", "two", "msg", 3, null));
        listener.onNotificationPosted(AppTest.notification(TELEGRAM, null, "Family: Bob", "two", "msg", 2, null));

        assertEquals(Arrays.asList("0|Ann|one|0|null", "0|Ann|" + DELETED + "|0|null", "1|Bob|two|1|Family", "1|null|" + DELETED + "|1|Family"), awaitRows(4));
        // Alerts are this app's own notifications, one per deletion, naming the app and either the
        // sender or the group.
        List<Notification> alerts = shadowOf((NotificationManager) listener.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        assertEquals(2, alerts.size());
        assertEquals("WhatsApp: Ann deleted a message", alerts.get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals("Telegram: a message was deleted in Family", alerts.get(1).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Posts that reveal a deletion are handed on like any other, four in all.
        assertEquals(4, handedOn.size());
    }

    @Test
    public void countsStartOverAfterARemovalAndTheAlertFollowsTheSetting() {
        // Turns off deletion alerts; rows are still stored.
        PremiumPrefs.notifications = false;
        listener.onNotificationPosted(AppTest.notification(TELEGRAM, null, "Ann", "a", "msg", 5, null));
        // The removal resets Ann's count, so the next number, 1, is not a drop from 5.
        listener.onNotificationRemoved(AppTest.notification(TELEGRAM, null, "Ann", "a", "msg", 5, null), null, 2);
        listener.onNotificationPosted(AppTest.notification(TELEGRAM, null, "Ann", "b", "msg", 1, null));
        // Going from 1 to 0 is a drop, so a deletion row is stored even though the text repeats.
        listener.onNotificationPosted(AppTest.notification(TELEGRAM, null, "Ann", "b", "msg", 0, null));

        assertEquals(Arrays.asList("1|Ann|a|0|null", "1|Ann|b|0|null", "1|Ann|" + DELETED + "|0|null"), awaitRows(3));
        // The Telegram count map holds an entry again after the reset.
        assertFalse(NotificationListener.telegramMessageCounts.isEmpty());
        // With notifications off, no alert is posted.
        assertTrue(shadowOf((NotificationManager) listener.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().isEmpty());
    }
}
