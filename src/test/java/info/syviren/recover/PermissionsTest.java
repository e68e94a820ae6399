/*
 * Robolectric tests of the permissions screen, which needs both the notification posting
 * permission and notification listener access before the user can start. Tests grant one or both
 * up front, then build PermissionsActivity and drive its static permissionDialog with press. The
 * screen's status icons are checked by the drawable resource they were made from, through icon.
 * The listener check is exercised by handing the screen's own test notification to a
 * NotificationListener service and idling the looper for three seconds.
 */
package info.syviren.recover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

public class PermissionsTest extends AppTest {
    static final String PERMISSION = "android.permission.POST_NOTIFICATIONS";

    static void grantListenerAccess() {
        Context app = RuntimeEnvironment.getApplication();
        // Android lists the apps that have notification listener access in this secure setting as
        // flattened component names, so writing this one grants access to NotificationListener.
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                new ComponentName(app, NotificationListener.class).flattenToString());
    }

    static void press(int id) {
        PermissionsActivity.permissionDialog.findViewById(id).performClick();
    }

    static String dialogText() {
        return ((TextView) PermissionsActivity.permissionDialog.findViewById(R.id.tvPermissionInfo)).getText().toString();
    }

    static int icon(View view) {
        // getCreatedFromResId gives the resource id the drawable was loaded from, so icons can be
        // compared against R.drawable constants.
        return shadowOf(((android.widget.ImageView) view).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void guidesANewUserToBothPermissionsAndStarts() {
        PermissionsActivity activity = Robolectric.buildActivity(PermissionsActivity.class).setup().get();
        assertTrue(PermissionsActivity.permissionDialog.isShowing());
        assertEquals(activity.getString(R.string.launch_notifications_permission_info), dialogText());

        // Accepting closes the dialog and requests the permission with request code 1, which is
        // the code passed to onRequestPermissionsResult below.
        press(R.id.btAceptar);
        assertFalse(PermissionsActivity.permissionDialog.isShowing());
        assertEquals(1, shadowOf(activity).getLastRequestedPermission().requestCode);
        // Both grants happen before the result is delivered, so the screen then moves on to
        // checking the listener.
        shadowOf(activity.getApplication()).grantPermissions(PERMISSION);
        grantListenerAccess();
        // create gives a listener instance that the test can feed by hand.
        NotificationListener listener = Robolectric.buildService(NotificationListener.class).create().get();
        activity.onRequestPermissionsResult(1, new String[]{PERMISSION}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(R.drawable.checked, icon(activity.notificationPermissionIcon));
        assertEquals(View.GONE, activity.notificationPermissionButton.getVisibility());
        assertEquals(R.drawable.progress, icon(activity.notificationServiceIcon));
        NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        // The screen posts a notification with the checking_service text to test the listener.
        assertEquals(activity.getString(R.string.checking_service), shadowOf(manager).getAllNotifications().get(0).extras.getCharSequence("android.text").toString());
        // Handing that notification to the listener and idling three seconds lets the check
        // succeed: the service icon turns checked and the start button appears.
        listener.onNotificationPosted(shadowOf(manager).getActiveNotifications()[0]);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(R.drawable.checked, icon(activity.notificationServiceIcon));
        assertEquals(View.VISIBLE, activity.startButton.getVisibility());

        activity.startButton.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutListenerAccessTheInfoDialogOpensTheListenerSettingsOnce() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSION);
        ActivityController<PermissionsActivity> controller = Robolectric.buildActivity(PermissionsActivity.class).setup();
        PermissionsActivity activity = controller.get();
        assertEquals(R.drawable.unchecked, icon(activity.notificationServiceIcon));
        assertEquals(View.VISIBLE, activity.readNotificationsButton.getVisibility());
        assertEquals(activity.getString(R.string.read_notifications_permission_info), dialogText());

        android.app.Dialog first = PermissionsActivity.permissionDialog;
        // Pausing and resuming must keep the same dialog instance rather than open a second one.
        controller.pause().resume();
        assertTrue(first == PermissionsActivity.permissionDialog);

        press(R.id.btAceptar);
        // Accepting here opens the listener settings and clears infoDialogShowing.
        assertEquals("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS", shadowOf(activity).getNextStartedActivity().getAction());
        assertFalse(PermissionsActivity.infoDialogShowing);
    }

    @Test
    public void cancelOnlyClosesTheDialog() {
        PermissionsActivity activity = Robolectric.buildActivity(PermissionsActivity.class).setup().get();
        press(R.id.btCancelar);
        assertFalse(PermissionsActivity.permissionDialog.isShowing());
        assertFalse(PermissionsActivity.infoDialogShowing);
        // Cancel must not request any permission.
        assertNull(shadowOf(activity).getLastRequestedPermission());
    }

    @Test
    public void aDeniedPermissionKeepsItsButton() {
        PermissionsActivity activity = Robolectric.buildActivity(PermissionsActivity.class).setup().get();
        // A denial delivered without any prompt leaves the icon unchecked and keeps the button for
        // another try.
        activity.onRequestPermissionsResult(1, new String[]{PERMISSION}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(R.drawable.unchecked, icon(activity.notificationPermissionIcon));
        assertEquals(View.VISIBLE, activity.notificationPermissionButton.getVisibility());
    }

    @Test
    public void theCheckFailsWhenTheListenerReceivesNothing() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSION);
        grantListenerAccess();
        PermissionsActivity activity = Robolectric.buildActivity(PermissionsActivity.class).setup().get();
        // With both grants in place, no dialog is created.
        assertNull(PermissionsActivity.permissionDialog);
        // Nothing is passed to the listener, so after three seconds the check is expected to be
        // marked failed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(R.drawable.unchecked, icon(activity.notificationServiceIcon));
        assertEquals(View.VISIBLE, activity.readNotificationsButton.getVisibility());
        assertEquals(View.GONE, activity.startButton.getVisibility());
    }
}
