/*
 * Drives the settings screen as it is reached from the main menu. The notifications switch and the
 * app checkboxes are saved and read back after reopening. Leaving without changes shows no toast,
 * and deleting chats asks first, then removes the stored rows and icon files. A hundred taps on
 * the version toggle premium, and the drawer opens the privacy policy page. Shared state lives in
 * the static PremiumPrefs fields and in ToastHelper.current, which the tests read directly.
 */
package info.syviren.recover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Icon;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.List;

import app.premium.PremiumPrefs;
import app.premium.ToastHelper;
import info.syviren.recover.base.PrivacyPolicyActivity;
import info.syviren.recover.base.SettingsActivity;

public class SettingsTest extends AppTest {

    /**
     * Clicks the settings item on a set-up MainActivity and builds SettingsActivity from the
     * intent that click started. It returns the controller so that a test can drive the later
     * lifecycle itself.
     */
    static ActivityController<SettingsActivity> openFromMainMenu() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(main).clickMenuItem(R.id.action_settings);
        Intent intent = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(SettingsActivity.class, intent).setup();
    }

    @Test
    public void savesTheNotificationsSwitchAndTheAppsAndTellsToRestart() {
        ActivityController<SettingsActivity> controller = openFromMainMenu();
        SettingsActivity settings = controller.get();
        SwitchCompat notifications = settings.findViewById(R.id.swNotifications);
        // The switch starts on, so one click turns notifications off and must show the
        // notifications-off toast.
        assertTrue(notifications.isChecked());
        notifications.performClick();
        assertFalse(PremiumPrefs.notifications);
        assertEquals(R.string.notifications_off, ToastHelper.current.messageRes);
        ((CheckBox) settings.findViewById(R.id.cbWhatsApp)).performClick();
        ((CheckBox) settings.findViewById(R.id.cbTelegram)).performClick();
        ((CheckBox) settings.findViewById(R.id.cbInstagram)).performClick();
        ((CheckBox) settings.findViewById(R.id.cbInstagram)).performClick();
        // The restart toast is checked only after the lifecycle has run down to destroy. By now
        // WhatsApp and Telegram are unchecked, and Instagram, clicked twice, is back where it
        // began.
        controller.pause().stop().destroy();
        assertEquals(R.string.restart_changes, ToastHelper.current.messageRes);

        // Resetting initialized before reopening makes the checks below test what was saved, not
        // only what the static fields still hold.
        PremiumPrefs.initialized = false;
        SettingsActivity reopened = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertFalse(((SwitchCompat) reopened.findViewById(R.id.swNotifications)).isChecked());
        assertFalse(((CheckBox) reopened.findViewById(R.id.cbWhatsApp)).isChecked());
        assertFalse(((CheckBox) reopened.findViewById(R.id.cbTelegram)).isChecked());
        assertTrue(((CheckBox) reopened.findViewById(R.id.cbInstagram)).isChecked());
        assertTrue(((CheckBox) reopened.findViewById(R.id.cbMessenger)).isChecked());
        // Only the two apps that are still checked remain as tabs on a new main screen, read
        // through MainScreenTest.tabs.
        assertEquals(List.of("2 Instagram", "3 Messenger"), MainScreenTest.tabs(Robolectric.buildActivity(MainActivity.class).setup().get()));
    }

    @Test
    public void leavingWithoutChangesSaysNothing() {
        // Closing without touching any control must leave ToastHelper.current null, so no restart
        // toast is shown.
        openFromMainMenu().pause().stop().destroy();
        assertEquals(null, ToastHelper.current);
    }

    @Test
    public void deletesEveryChatAfterAsking() {
        // Notifications from two different apps are stored first, each with a 4 by 4 icon, so two
        // icon files exist before the delete.
        NotificationListener listener = connectedListener();
        Icon icon = Icon.createWithBitmap(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        store(listener, notification("com.whatsapp", "t", "Ann", "hi", null, 0, icon));
        store(listener, notification("org.telegram.messenger", null, "Family: Bob", "yo", null, 0, icon));
        File icons = new File(listener.getExternalFilesDir(Environment.DIRECTORY_DCIM), "icons");
        assertEquals(2, icons.list().length);

        SettingsActivity settings = openFromMainMenu().get();
        settings.findViewById(R.id.btDeleteChats).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // Idling the main looper lets the dialog's work finish before the rows are read. The
        // negative button must keep both rows.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, awaitRows(0).size());

        settings.findViewById(R.id.btDeleteChats).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Confirming empties the stored rows, removes the icons folder itself, shows the deleted
        // toast and marks MainActivity to reload.
        assertEquals(0, awaitRows(0).size());
        assertFalse(icons.exists());
        assertEquals(R.string.chats_deleted, ToastHelper.current.messageRes);
        assertTrue(MainActivity.reloadPending);
    }

    @Test
    public void theHundredthTapOnTheVersionTogglesPremium() {
        SettingsActivity settings = openFromMainMenu().get();
        TextView version = settings.findViewById(R.id.tvVersion);
        assertEquals("Recover\nVersion 1.9.2", version.getText().toString());
        // Ninety-nine taps must leave premium off. The hundredth tap turns it on and shows the
        // Premium!! toast.
        for (int i = 0; i < 99; i++) {
            version.performClick();
        }
        assertFalse(PremiumPrefs.premium);
        version.performClick();
        assertTrue(PremiumPrefs.premium);
        assertEquals("Premium!!", ToastHelper.current.message);

        // A new activity needs a hundred taps of its own to turn premium back off. Because the
        // read below defaults to true, it passes only when the key was actually saved as false.
        SettingsActivity again = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        for (int i = 0; i < 100; i++) {
            again.findViewById(R.id.tvVersion).performClick();
        }
        assertFalse(settings.getSharedPreferences("preferences", 0).getBoolean("key_premium", true));
    }

    @Test
    public void thePrivacyPolicyOpensFromTheDrawer() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The drawer handler is called directly with the menu item, and the intent it started then
        // builds the policy activity.
        main.onNavigationItemSelected(((NavigationView) main.findViewById(R.id.nav_view)).getMenu().findItem(R.id.nav_privacy_policy));
        PrivacyPolicyActivity policy = Robolectric.buildActivity(PrivacyPolicyActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        WebView page = policy.findViewById(R.id.wv);
        assertEquals(View.VISIBLE, page.getVisibility());
        assertEquals("https://policy.example/privacy", shadowOf(page).getLastLoadedUrl());
    }
}
