/*
 * Robolectric tests of the chat list, its tabs, the drawer and menu, chat deletion, the
 * conversation screen and the rating prompt. Before each test, storeChats sends seven
 * notifications through a connected NotificationListener: three from Ann, one from O'Brien and two
 * from senders in the "Family" group, all on WhatsApp, and one from Dan on Telegram. The tests
 * then build MainActivity or MessagesActivity and read their RecyclerViews after a forced layout,
 * turning rows and tabs into strings with shownChats, tabs and rows. Stored rows are checked
 * through awaitRows, and time-based work is advanced by idling the main looper for set durations.
 */
package info.syviren.recover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Icon;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.messages.MessageItem;
import app.premium.PremiumPrefs;
import apps.PackageNames;
import info.syviren.recover.base.PrivacyPolicyActivity;
import info.syviren.recover.base.PurchasesActivity;
import info.syviren.recover.base.SettingsActivity;

public class MainScreenTest extends AppTest {
    NotificationListener listener;

    @Before
    public void storeChats() {
        Context app = RuntimeEnvironment.getApplication();
        // With app 2 marked inactive, the expected tabs run 0, 1 and 3.
        app.getSharedPreferences("apps_activated", Context.MODE_PRIVATE).edit().putBoolean("key_activated_app_2", false).commit();
        listener = connectedListener();
        // Only Ann's notifications carry a picture. A 4 by 4 bitmap is enough for her saved icon
        // file, which is checked later as icons/0_Ann.png.
        Icon icon = Icon.createWithBitmap(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        store(listener, notification("com.whatsapp", "t", "Ann", "hi", null, 2, icon));
        store(listener, notification("com.whatsapp", "t", "Ann", "how are you", null, 2, icon));
        // Ann gets three stored messages, the last two with the same text. The conversation test
        // expects the third to be shown as deleted.
        store(listener, notification("com.whatsapp", "t", "Ann", "how are you", null, 1, icon));
        store(listener, notification("com.whatsapp", "t", "O'Brien", "hello", null, 0, null));
        // The two "Family: " senders are expected to be grouped into one "Family" chat with 2
        // messages.
        store(listener, notification("com.whatsapp", "t", "Family: Bob", "dinner?", null, 0, null));
        store(listener, notification("com.whatsapp", "t", "Family: Cy", "yes", null, 0, null));
        store(listener, notification("org.telegram.messenger", null, "Dan", "tg", null, 0, null));
        // Idling two seconds lets delayed work from storing run before the test starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    static List<String> shownChats(MainActivity activity) {
        // Idling one second first gives pending list updates time to reach the adapter.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        RecyclerView list = activity.recyclerView;
        // The explicit measure and the layout into a 1000 by 5000 box make the RecyclerView create
        // a child for each row, so getChildAt can find them.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 5000);
        List<String> chats = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Each entry joins the contact name and the message count, e.g. "Ann 3".
            chats.add(((TextView) row.findViewById(R.id.tvContact)).getText() + " " + ((TextView) row.findViewById(R.id.tvNumMessages)).getText());
        }
        return chats;
    }

    static List<String> tabs(MainActivity activity) {
        List<String> tabs = new ArrayList<>();
        for (int i = 0; i < activity.tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = activity.tabLayout.getTabAt(i);
            // The tab text and the custom view's text are joined, giving entries such as "1
            // Telegram".
            tabs.add(tab.getText() + " " + ((TextView) tab.getCustomView()).getText());
        }
        return tabs;
    }

    @Test
    public void showsTheChatsOfTheActivatedAppsAndFollowsTheTabs() {
        // Package 1 is stored as selected before the activity starts, so it opens on Telegram and
        // shows only Dan.
        PremiumPrefs.setSelectedPackage(RuntimeEnvironment.getApplication(), 1);
        // After showMessage, the test expects no notification to be left once MainActivity has
        // started.
        PackageNames.showMessage(RuntimeEnvironment.getApplication(), "checking");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(0, shadowOf(manager).getAllNotifications().size());

        assertEquals(List.of("0 WhatsApp", "1 Telegram", "3 Messenger"), tabs(activity));
        assertEquals(1, activity.selectedApp);
        assertEquals(List.of("Dan 1"), shownChats(activity));

        activity.tabLayout.getTabAt(0).select();
        assertEquals(List.of("O'Brien 1", "Ann 3", "Family 2"), shownChats(activity));
        // Selecting a tab stores its index as key_selected_package.
        assertEquals(0, RuntimeEnvironment.getApplication().getSharedPreferences("preferences", 0).getInt("key_selected_package", -1));

        activity.tabLayout.getTabAt(2).select();
        assertEquals(View.VISIBLE, activity.emptyText.getVisibility());
        assertEquals("No chats in Messenger", activity.emptyText.getText().toString());

        activity.tabLayout.getTabAt(0).select();
        // A chat stored while the list is shown appears at the top after the two-second idle.
        store(listener, notification("com.whatsapp", "t", "Eve", "new", null, 0, null));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(List.of("Eve 1", "O'Brien 1", "Ann 3", "Family 2"), shownChats(activity));
    }

    @Test
    public void theDrawerAndMenuOpenTheirScreens() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        NavigationView drawer = activity.findViewById(R.id.nav_view);
        assertTrue(drawer.getMenu().findItem(R.id.nav_premium_version).isVisible());
        // items and screens are paired by index: each drawer item must start the screen at the
        // same position.
        int[] items = {R.id.nav_premium_version, R.id.nav_settings, R.id.nav_privacy_policy};
        Class<?>[] screens = {PurchasesActivity.class, SettingsActivity.class, PrivacyPolicyActivity.class};
        for (int i = 0; i < items.length; i++) {
            // The handler is called directly rather than through a tap on the drawer.
            activity.onNavigationItemSelected(drawer.getMenu().findItem(items[i]));
            assertEquals(screens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
        shadowOf(activity).clickMenuItem(R.id.action_settings);
        assertEquals(SettingsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // premium is set straight on the static field, and only an activity built afterwards is
        // checked for the hidden item.
        PremiumPrefs.premium = true;
        MainActivity premium = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertFalse(((NavigationView) premium.findViewById(R.id.nav_view)).getMenu().findItem(R.id.nav_premium_version).isVisible());
    }

    @Test
    public void deletingAChatAsksFirst() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Ann's picture was saved under the app's external DCIM files dir when her notification
        // was stored.
        File icon = new File(activity.getExternalFilesDir(Environment.DIRECTORY_DCIM), "icons/0_Ann.png");
        assertTrue(icon.exists());
        shownChats(activity);
        // Row 1 is Ann. The negative button must leave the list unchanged.
        activity.recyclerView.getChildAt(1).performLongClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        assertEquals(List.of("O'Brien 1", "Ann 3", "Family 2"), shownChats(activity));

        activity.recyclerView.getChildAt(1).performLongClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals(List.of("O'Brien 1", "Family 2"), shownChats(activity));
        assertFalse(icon.exists());
        // Ann's three stored rows are gone, leaving O'Brien, Bob, Cy and Dan: 7 minus 3 gives 4.
        assertEquals(4, awaitRows(0).size());

        // Each pass deletes the top row, first O'Brien and then Family, and lays out again so that
        // row 0 is current.
        for (int i = 0; i < 2; i++) {
            activity.recyclerView.getChildAt(0).performLongClick();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            shownChats(activity);
        }
        // Only the Telegram row survives, so WhatsApp shows its empty text.
        assertEquals(List.of("1|Dan|tg|0|null"), awaitRows(0));
        assertEquals(View.VISIBLE, activity.emptyText.getVisibility());
        assertEquals("No chats in WhatsApp", activity.emptyText.getText().toString());
    }

    @Test
    public void aRecycledRowShowsItsOwnPictureOrLetter() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shownChats(activity);
        // O'Brien has no picture, so his row shows the letter view. Rebinding the same holder to
        // Ann's position must show the image and hide the letter, which proves a recycled row
        // resets the view it no longer uses.
        RecyclerView.ViewHolder obrien = activity.recyclerView.getChildViewHolder(activity.recyclerView.getChildAt(0));
        assertEquals(View.VISIBLE, obrien.itemView.findViewById(R.id.tvIcon).getVisibility());
        activity.recyclerView.getAdapter().bindViewHolder(obrien, 1);
        assertEquals(View.VISIBLE, obrien.itemView.findViewById(R.id.ivIcon).getVisibility());
        assertNotEquals(View.VISIBLE, obrien.itemView.findViewById(R.id.tvIcon).getVisibility());
    }

    @Test
    public void aChatOpensItsConversation() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shownChats(main);
        main.recyclerView.getChildAt(2).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        // Row 2 is the Family group. The extra holds the string that the conversation screen below
        // is built from.
        assertEquals("1#0#Family", open.getStringExtra("key_package_and_contact"));

        MessagesActivity group = Robolectric.buildActivity(MessagesActivity.class, open).setup().get();
        assertEquals("Family", group.getSupportActionBar().getTitle().toString());
        List<TextView> senders = new ArrayList<>();
        for (View row : rows(group.recyclerView)) {
            senders.add(row.findViewById(R.id.tvContact));
        }
        assertEquals("Bob", senders.get(0).getText().toString());
        assertEquals("Cy", senders.get(1).getText().toString());
        // Sender names take the color that PackageNames.colorForName gives for them.
        assertEquals(PackageNames.colorForName(group, "Bob"), senders.get(0).getCurrentTextColor());
        group.messages.add(new MessageItem("Ann", 0, "yo", 1L));
        // Bob's holder is rebound to a message from Ann appended at the end, after which its
        // sender view is expected to be hidden.
        group.recyclerView.getAdapter().bindViewHolder(group.recyclerView.findContainingViewHolder(senders.get(0)), group.messages.size() - 1);
        assertEquals(View.GONE, senders.get(0).getVisibility());

        TextView reply = group.findViewById(R.id.btReplay);
        assertEquals("Reply in WhatsApp", reply.getText().toString());
        reply.performClick();
        // No launcher activity for com.whatsapp is registered yet, so the reply button starts
        // nothing. After the resolve info below is added, it launches WhatsApp.
        assertNull(shadowOf(group).getNextStartedActivity());
        ResolveInfo whatsapp = new ResolveInfo();
        whatsapp.activityInfo = new ActivityInfo();
        whatsapp.activityInfo.packageName = "com.whatsapp";
        whatsapp.activityInfo.name = "com.whatsapp.Main";
        shadowOf(group.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.whatsapp"), whatsapp);
        reply.performClick();
        assertEquals("com.whatsapp", shadowOf(group).getNextStartedActivity().getComponent().getPackageName());

        // This screen is built from a hand-made extra that names Ann's chat.
        MessagesActivity contact = Robolectric.buildActivity(MessagesActivity.class, new Intent().putExtra("key_package_and_contact", "0#0#Ann")).setup().get();
        List<View> messages = rows(contact.recyclerView);
        assertEquals("hi", ((TextView) messages.get(0).findViewById(R.id.tvMessage)).getText().toString());
        TextView deleted = messages.get(2).findViewById(R.id.tvMessage);
        // Ann's third message is expected to show the deleted-message text in red, while normal
        // text stays black.
        assertEquals("\uD83D\uDEAB message deleted", deleted.getText().toString());
        assertEquals(Color.RED, deleted.getCurrentTextColor());
        assertEquals(Color.BLACK, ((TextView) messages.get(0).findViewById(R.id.tvMessage)).getCurrentTextColor());

        // A message for the open chat arrives while its screen is shown, and after idling it is
        // appended as the fourth message.
        store(listener, notification("com.whatsapp", "t", "Ann", "later", null, 2, null));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(4, contact.messages.size());
        assertEquals("later", contact.messages.get(3).content);
    }

    static List<View> rows(RecyclerView list) {
        // The same forced layout as shownChats, without idling first.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 5000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    @Test
    public void theRatingPromptComesOnceAfterTwoRunsAndTwoDays() {
        // The first two runs show no prompt.
        assertNull(ratingDialog(Robolectric.buildActivity(MainActivity.class).setup().get()));
        assertNull(ratingDialog(Robolectric.buildActivity(MainActivity.class).setup().get()));
        Context app = RuntimeEnvironment.getApplication();
        // keyTimeFirst is pushed back three days, 3 × 86,400,000 = 259,200,000 ms, which puts the
        // first run past the two days that the test name sets.
        app.getSharedPreferences("rating_preferences", 0).edit().putLong("keyTimeFirst", System.currentTimeMillis() - 3 * 86400000L).commit();
        // get after recreate returns the recreated instance, which must hold the prompt fragment.
        MainActivity third = Robolectric.buildActivity(MainActivity.class).setup().recreate().get();
        DialogFragment prompt = ratingDialog(third);
        assertTrue(prompt.getDialog().isShowing());
        ((AlertDialog) prompt.getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ratingDialog(third));
        assertNull(ratingDialog(Robolectric.buildActivity(MainActivity.class).setup().get()));
    }

    static DialogFragment ratingDialog(MainActivity activity) {
        // The prompt is found by its fragment tag; the result is null when no prompt was shown.
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("rating_stars_dialog");
    }

    @Test
    public void theListReloadsOnReturnAfterDeleteAll() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Rows are deleted straight from the database without the activity knowing, so only a
        // reload can show the change.
        RuntimeEnvironment.getApplication().openOrCreateDatabase("notifications.db", 0, null).execSQL("delete from notifications");
        controller.pause().stop();
        // reloadPending is set while the activity is stopped, so returning must load the list
        // again and show WhatsApp as empty.
        MainActivity.reloadPending = true;
        controller.restart().start().resume();
        assertEquals("No chats in WhatsApp", controller.get().emptyText.getText().toString());
    }
}
