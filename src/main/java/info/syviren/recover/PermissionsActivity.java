/*
 * Guides the user through two grants, permission to post notifications and notification-listener
 * access for NotificationListener, and re-checks both on every resume. When both are present,
 * startNotificationCheck clears notificationReceived and shows a progress animation. It posts
 * StartCheckRunnable after 3000 ms, by which time the flag shows whether the listener received
 * anything. When a grant is missing, showPermissionInfo queues an explanatory dialog on the UI
 * thread, and its static flag allows only one dialog at a time.
 */
package info.syviren.recover;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;

import apps.PackageNames;

import androidx.core.content.ContextCompat;

import app.premium.BaseActivity;

import info.syviren.recover.appopenads.MyApplication;
import info.syviren.recover.base.MyButton;

import app.listeners.LaunchNotificationsInfoRunnable;
import app.listeners.PermissionDialogRunnable;
import app.listeners.ReadNotificationsInfoRunnable;
import app.listeners.StartCheckRunnable;

import permissions.PermissionState;

@SuppressWarnings("deprecation")
public class PermissionsActivity extends BaseActivity {

	public static Dialog permissionDialog;
	public static boolean infoDialogShowing;
	/**
	 * Cleared by startNotificationCheck and set by NotificationListener.onNotificationPosted on
	 * any posted notification.
	 */
	public static boolean notificationReceived;

	public ImageView notificationPermissionIcon;
	public ImageView notificationServiceIcon;
	public Button notificationPermissionButton;
	public Button readNotificationsButton;
	public MyButton startButton;

	@Override
	public final void onResume() {
		super.onResume();

		String text;
		Runnable runnable;
		// Listener access is checked only after the post permission is granted. Without that
		// permission the launch-permission info is shown instead.
		if (ContextCompat.checkSelfPermission(this, "android.permission.POST_NOTIFICATIONS") == PackageManager.PERMISSION_GRANTED) {
			notificationPermissionIcon.setImageResource(R.drawable.checked);
			notificationPermissionButton.setVisibility(View.GONE);

			ComponentName cn = new ComponentName(this, NotificationListener.class);
			// The secure setting holds flattened component names of enabled listeners, so a
			// substring match on this component's flattened name detects access.
			String flat = Settings.Secure.getString(getContentResolver(), "enabled_notification_listeners");
			final boolean enabled = flat != null && flat.contains(cn.flattenToString());

			if (enabled) {
				startNotificationCheck();
			} else {
				notificationServiceIcon.setImageResource(R.drawable.unchecked);
				readNotificationsButton.setVisibility(View.VISIBLE);

				text = getString(R.string.read_notifications_permission_info);
				runnable = new ReadNotificationsInfoRunnable(this);

				showPermissionInfo(text, runnable);
			}
		} else {
			text = getString(R.string.launch_notifications_permission_info);
			runnable = new LaunchNotificationsInfoRunnable(this);

			showPermissionInfo(text, runnable);
		}
	}

	public void onClickNotificationPermission(View v) {
		// Cleared before each settings visit so the permission flow can be requested again.
		PermissionState.requested = false;
		openAppNotificationSettings();
	}

	public void onClickReadNotificationsPermission(View v) {
		PermissionState.requested = false;
		openListenerSettings();
	}

	public void onClickStart(View v) {
		startActivity(new Intent(this, MainActivity.class));
		finish();
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_permissions);

		// Turns off app-open ads while this screen is in use.
		MyApplication.openAdAllowed = false;

		notificationPermissionIcon = findViewById(R.id.ivNotificationPermission);
		notificationServiceIcon = findViewById(R.id.ivNotificationService);

		notificationPermissionButton = findViewById(R.id.btNotificationPermission);
		readNotificationsButton = findViewById(R.id.btReadNotificationsPermission);

		startButton = findViewById(R.id.btStart);
	}

	@Override
	public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		PermissionState.requested = false;

		if (requestCode == 1) {

			// An empty result array, which comes back from a cancelled request, is treated as a
			// denial.
			if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				notificationPermissionIcon.setImageResource(R.drawable.checked);
				notificationPermissionButton.setVisibility(View.GONE);

				startNotificationCheck();
			} else {
				notificationPermissionIcon.setImageResource(R.drawable.unchecked);
				notificationPermissionButton.setVisibility(View.VISIBLE);
			}
		}
	}

	public final void openListenerSettings() {
		// Below API 22 no intent is sent and the button does nothing.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
			startActivity(new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS"));
		}
	}

	public final void openAppNotificationSettings() {
		Intent intent = new Intent();
		// From API 26 the app's notification settings screen is opened; older versions get the app
		// details screen addressed by a package URI.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
			intent.putExtra("android.provider.extra.APP_PACKAGE", getPackageName());
			intent.putExtra("android.provider.extra.CHANNEL_ID", getApplicationInfo().uid);

		} else {
			intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
			intent.addCategory("android.intent.category.DEFAULT");
			intent.setData(Uri.parse("package:" + getPackageName()));
		}

		startActivity(intent);
	}

	public final void startNotificationCheck() {
		notificationReceived = false;
		notificationServiceIcon.setImageResource(R.drawable.progress);
		readNotificationsButton.setVisibility(View.GONE);

		notificationServiceIcon.startAnimation(AnimationUtils.loadAnimation(this, R.anim.rotate));

		PackageNames.showMessage(this, getString(R.string.checking_service));

		new Handler().postDelayed(new StartCheckRunnable(this), 3000);
	}

	public final void showPermissionInfo(String s, Runnable r) {
		// Once set, later calls are ignored until the flag is cleared elsewhere, so repeated
		// resumes don't stack dialogs.
		if (infoDialogShowing) {
			return;
		}

		infoDialogShowing = true;

		runOnUiThread(new PermissionDialogRunnable(this, s, r));
	}
}
