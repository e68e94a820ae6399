/*
 * Lists the conversations stored in the notifications table for one messaging app at a time, with
 * one tab per activated app. onCreate drops the tabs of apps that AppActivation reports as not
 * activated, restores the tab saved in PremiumPrefs and calls loadChats. loadChats runs two
 * grouped queries and rebuilds the ContactAdapter. The tab listener keeps selectedApp, the shown
 * list and the saved preference in step. onStart may show the interstitial held in the static
 * interstitialAd, which MessagesActivity loads, and onResume reloads the list when reloadPending
 * has been set.
 */
package info.syviren.recover;

import app.messages.ChatItem;
import app.messages.ContactAdapter;
import app.messages.MessageDatabase;

import android.app.ActivityManager;
import android.app.NotificationManager;
import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import consumer.MainConsumer;

import app.premium.AppActivation;
import app.premium.NavDrawerActivity;
import app.premium.PremiumPrefs;
import ads.AdSettings;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class MainActivity extends NavDrawerActivity implements ContactAdapter.ContactClickListener, ContactAdapter.ContactLongClickListener {
    public RecyclerView recyclerView;
    public MessageDatabase database;
    public ArrayList<ChatItem> chats;
    public ContactAdapter adapter;
    public TabLayout tabLayout;
    public TextView emptyText;
    /**
     * App number of the shown tab. Tab texts are these numbers as strings, and loadChats also uses
     * the number to index a four-name array.
     */
    public int selectedApp = 0;
    /**
     * Static flag another component can raise; onResume consumes it and reloads selectedApp's
     * list, so changes made while this screen was hidden appear on return.
     */
    public static boolean reloadPending = false;
    public static boolean active = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        emptyText = findViewById(R.id.tvNoChats);

        database = MessageDatabase.getInstance(this);

        recyclerView = findViewById(R.id.rvMessages);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        tabLayout = findViewById(R.id.tlApps);
        // Mark the tabs of apps that aren't activated with "-1"
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            // Each tab's text is compared with all four app numbers, so a tab is marked whichever
            // position it sits in.
            if (!AppActivation.isAppActivated(this, 0) && tabLayout.getTabAt(i).getText().equals("0")) {
                tabLayout.getTabAt(i).setText("-1");
            }
            if (!AppActivation.isAppActivated(this, 1) && tabLayout.getTabAt(i).getText().equals("1")) {
                tabLayout.getTabAt(i).setText("-1");
            }
            if (!AppActivation.isAppActivated(this, 2) && tabLayout.getTabAt(i).getText().equals("2")) {
                tabLayout.getTabAt(i).setText("-1");
            }
            if (!AppActivation.isAppActivated(this, 3) && tabLayout.getTabAt(i).getText().equals("3")) {
                tabLayout.getTabAt(i).setText("-1");
            }
        }

        // Remove the marked tabs, restarting the scan after each removal
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            // Removing a tab shifts the later ones down, so i is set to -1 and the loop's
            // increment restarts the scan at index 0. For example, with tabs "0", "-1", "-1", two
            // restarts remove both marked tabs.
            if (tabLayout.getTabAt(i).getText().equals("-1")) {
                tabLayout.removeTabAt(i);
                i = -1;
            }
        }

        // This pass runs before the listener is attached, so selecting the tab for selectedApp
        // (still 0 here) only moves the highlight and loads nothing.
        boolean selectedSet = false;
        for (int i = 0; i < tabLayout.getTabCount() &&  !selectedSet; i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            String packageNumber = selectedApp + "";
            if (tab.getText().equals(packageNumber)) {
                selectedSet = true;
                tab.select();
            }
        }
        TabLayout.OnTabSelectedListener tabListener = new TabLayout.OnTabSelectedListener() {
            @Override
            public final void onTabUnselected(TabLayout.Tab tab) { }

            @Override
            public final void onTabReselected(TabLayout.Tab tab) { }

            @Override
            public final void onTabSelected(TabLayout.Tab tab) {
                // The tab text is the app number, so tab "2" gives selectedApp 2; the list is then
                // reloaded and the choice saved.
                selectedApp = Integer.parseInt((String) tab.getText());
                loadChats(selectedApp);
                PremiumPrefs.setSelectedPackage(MainActivity.this, selectedApp);
            }
        };
        tabLayout.addOnTabSelectedListener(tabListener);

        // Registers a MainConsumer bound to this activity in NotificationListener's second
        // consumer slot.
        NotificationListener.secondConsumer = new MainConsumer(this);
        selectedSet = false;
        // The listener is now attached, so selecting the saved tab fires onTabSelected, which
        // loads and saves. If that tab is already selected, TabLayout only calls onTabReselected.
        for (int i = 0; i < tabLayout.getTabCount() &&  !selectedSet; i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            String packageNumber = PremiumPrefs.selectedPackage + "";
            if (tab.getText().equals(packageNumber)) {
                selectedSet = true;
                tab.select();
            }
        }
        if (tabLayout.getTabCount() > 0) {
            if (!selectedSet) {
                // No tab matches the saved number, so the first remaining tab is used. For
                // example, if the saved app 1 was removed and tabs "0", "3" remain, selectedApp
                // becomes 0.
                selectedApp = Integer.parseInt("" + tabLayout.getTabAt(0).getText());
            }
            // The choice is saved and the chats loaded explicitly here, because the listener does
            // not fire when the target tab was already selected by the first pass.
            PremiumPrefs.setSelectedPackage(this, selectedApp);
            loadChats(PremiumPrefs.selectedPackage);
        } else {
            // Every tab was removed, meaning no app is activated, so a hint is shown instead of a
            // list.
            emptyText.setVisibility(View.VISIBLE);
            emptyText.setText(R.string.no_app_selected);
        }

        NotificationManager notificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
        // Clears every notification this app has posted once the main screen opens.
        notificationManager.cancelAll();
    }

    @Override
    public final void onStart() {
        super.onStart();

        // Preferences are reloaded first so the premium check below sees the current state.
        PremiumPrefs.loadPreferences(this);
        if (!PremiumPrefs.premium && interstitialAd != null) {
            // A minInterval of -1 turns off spacing between ads. Otherwise, for example, with the
            // last ad shown at 10,000 ms and minInterval 60,000 ms, no ad is shown until the clock
            // reaches 70,000 ms.
            if (AdSettings.config != null && (AdSettings.minInterval == -1L
                    || System.currentTimeMillis() - AdSettings.lastShownTime >= AdSettings.minInterval)) {
                StringBuilder message;
                if (interstitialAd.interstitial != null) {
                    // The ad is only shown while the app's process is in the foreground
                    boolean foreground = false;
                    // If querying the processes fails, the exception is swallowed and foreground
                    // stays false, which leads to the not-ready log below.
                    try {
                        List<ActivityManager.RunningAppProcessInfo> processes = ((ActivityManager) getSystemService(Context.ACTIVITY_SERVICE))
                                .getRunningAppProcesses();
                        if (processes != null) {
                            String packageName = getPackageName();
                            Iterator<ActivityManager.RunningAppProcessInfo> iterator = processes.iterator();
                            while (iterator.hasNext()) {
                                ActivityManager.RunningAppProcessInfo process = iterator.next();
                                if (process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                                        && process.processName.equals(packageName)) {
                                    foreground = true;
                                    break;
                                }
                            }
                        }
                    } catch (Exception e) {
                    }
                    if (foreground) {
                        try {
                            interstitialAd.interstitial.show(this);
                            // A successful show returns early, so the log line below is written
                            // only when no ad was shown.
                            return;
                        } catch (Exception e) {
                            message = new StringBuilder("Error showing the ");
                            message.append(interstitialAd.networkName);
                            message.append(" interstitial ad.");
                        }
                    } else {
                        message = new StringBuilder("The ");
                        message.append(interstitialAd.networkName);
                        message.append(" interstitial ad wasn't ready yet to show.");
                    }
                } else {
                    message = new StringBuilder("The ");
                    message.append(interstitialAd.networkName);
                    message.append(" interstitial ad wasn't ready yet to show.");
                }
                Log.i("XXX", message.toString());
            }
        }
    }

    public final void loadChats(int packageNumber) {
        ArrayList<ChatItem> list = new ArrayList<>();
        // Direct chats: one row per title, carrying its message count and newest date, with the
        // most recent conversation first.
        Cursor cursor = database.db.rawQuery("select title, package, count(*), max(date) fecha from notifications where package = "
                + packageNumber + " and is_group = 0 group by title, package order by fecha desc", null);
        if (cursor.moveToFirst()) {
            do {
                list.add(new ChatItem(cursor.getString(0), cursor.getInt(1), cursor.getInt(2), cursor.getLong(3), 0, null));
            } while (cursor.moveToNext());
        }
        cursor.close();
        // Group chats are appended after all direct chats, so the whole list is not in one date
        // order. Group rows pass null as the title, 1 as the type flag and group_name as the last
        // argument.
        Cursor groupCursor = database.db.rawQuery("select group_name, package, count(*), max(date) fecha from notifications where package = "
                + packageNumber + " and is_group = 1 group by group_name, package order by fecha desc", null);
        if (groupCursor.moveToFirst()) {
            do {
                list.add(new ChatItem(null, groupCursor.getInt(1), groupCursor.getInt(2), groupCursor.getLong(3), 1,
                        groupCursor.getString(0)));
            } while (groupCursor.moveToNext());
        }
        groupCursor.close();
        chats = list;
        if(chats.isEmpty()) {
            recyclerView.setVisibility(View.GONE);
            emptyText.setVisibility(View.VISIBLE);
            // packageNumber indexes a four-entry array here, so it has to be between 0 and 3.
            emptyText.setText(getString(R.string.no_chats_in) + " "
                    + (new String[]{"WhatsApp", "Telegram", "Instagram", "Messenger"})[packageNumber]);
        }
        else {
            emptyText.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            // A new adapter is built on every reload, with this activity registered for both
            // clicks and long clicks.
            adapter = new ContactAdapter(this, chats);
            adapter.clickListener = this;
            adapter.longClickListener = this;
            recyclerView.setAdapter(adapter);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Clears the static flag when this screen is destroyed.
        active = false;
    }

    /**
     * Static so MessagesActivity can request the ad into it and onStart here can show it later.
     */
    public static AdSettings interstitialAd;

    @Override
    public final void onResume() {
        super.onResume();

        if (reloadPending) {
            reloadPending = false;
            // Uses selectedApp, the tab last chosen, rather than the saved preference.
            loadChats(selectedApp);
        }
    }
}
