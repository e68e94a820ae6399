/*
 * Settings screen that shows a version line, a notifications switch and four per-app checkboxes.
 * Each is seeded from saved state and then bound to its own listener class. A delete-chats button
 * hands off to its own listener. Leaving the screen while MainActivity is active shows a restart
 * notice.
 */
package info.syviren.recover.base;

import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import app.premium.AppActivation;
import app.premium.AppThreeToggleListener;
import app.premium.AppToggleListener;
import app.premium.AppTwoToggleListener;
import app.premium.AppZeroToggleListener;
import app.premium.BaseActivity;
import app.premium.DeleteChatsClickListener;
import app.premium.NotificationsToggleListener;
import app.premium.PremiumPrefs;
import app.premium.PremiumToggleClickListener;
import app.premium.ToastHelper;

import info.syviren.recover.MainActivity;
import info.syviren.recover.R;

public class SettingsActivity extends BaseActivity {

    public int tapCount = 0;
    public static final int DEFAULT_FLAGS = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if(actionBar != null) actionBar.hide();
        setContentView(R.layout.activity_settings);

        TextView tvVersion = findViewById(R.id.tvVersion);
        tvVersion.setText(getString(R.string.app_name) + "\n" + getString(R.string.version) + "1.9.2");
        tvVersion.setOnClickListener(new PremiumToggleClickListener(this));

        SwitchCompat swNotifications = findViewById(R.id.swNotifications);
        PremiumPrefs.loadPreferences(this);
        // Preferences are loaded first so the notifications flag reflects saved state. The switch
        // is only ever set to checked here and otherwise keeps its layout default.
        if(PremiumPrefs.notifications) swNotifications.setChecked(true);
        // The listener is attached after the initial setChecked, so restoring saved state does not
        // fire it.
        swNotifications.setOnCheckedChangeListener(new NotificationsToggleListener(this));

        final CheckBox cbWhatsApp = findViewById(R.id.cbWhatsApp);
        final CheckBox cbTelegram = findViewById(R.id.cbTelegram);
        final CheckBox cbInstagram = findViewById(R.id.cbInstagram);
        final CheckBox cbMessenger = findViewById(R.id.cbMessenger);

        // Indices 0 to 3 follow the checkbox order. The second checkbox's listener takes index 1
        // as an argument, while the others use separate classes.
        cbWhatsApp.setChecked(AppActivation.isAppActivated(this, 0));
        cbTelegram.setChecked(AppActivation.isAppActivated(this, 1));
        cbInstagram.setChecked(AppActivation.isAppActivated(this, 2));
        cbMessenger.setChecked(AppActivation.isAppActivated(this, 3));

        // These listeners are attached after the setChecked calls above, so seeding from saved
        // state does not trigger them.
        cbWhatsApp.setOnCheckedChangeListener(new AppZeroToggleListener(this));
        cbTelegram.setOnCheckedChangeListener(new AppToggleListener(this, 1));
        cbInstagram.setOnCheckedChangeListener(new AppTwoToggleListener(this));
        cbMessenger.setOnCheckedChangeListener(new AppThreeToggleListener(this));

        MyButton btDeleteChats = findViewById(R.id.btDeleteChats);
        btDeleteChats.setOnClickListener(new DeleteChatsClickListener(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Shown only when MainActivity is flagged active, to say that changes take effect after a
        // restart.
        if(MainActivity.active) ToastHelper.showToast(this, R.string.restart_changes);
    }
}
