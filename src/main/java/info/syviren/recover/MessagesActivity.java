/*
 * Shows every stored notification of one conversation, oldest first, and keeps the screen attached
 * to live notification events. onCreate decodes the intent extra into mode, app number and contact
 * name. It then picks loadMessagesByTitle for direct chats (mode 0) or loadMessagesByGroup for
 * groups (mode 1), and wires a button that opens the app. It installs a NotificationEventHandler
 * as NotificationListener.firstConsumer, which onDestroy removes only while it still belongs to
 * this screen. For non-premium users it also requests the interstitial shared through
 * MainActivity.interstitialAd, which MainActivity shows later.
 */
package info.syviren.recover;

import app.messages.MessageAdapter;
import app.messages.MessageDatabase;
import app.messages.MessageItem;

import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.listeners.NotificationEventHandler;
import app.listeners.OpenAppClickListener;
import app.premium.BaseActivity;
import app.premium.PremiumPrefs;

import info.syviren.recover.base.MyButton;
import ads.AdLoadCallback;
import ads.AdSettings;

import java.util.ArrayList;

public class MessagesActivity extends BaseActivity implements MessageAdapter.MessageClickListener {
    public static final int defaultMode = 0;
    public ArrayList<MessageItem> messages;
    public RecyclerView recyclerView;

    public MessageDatabase database;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String keyPackageAndContact = getIntent().getStringExtra("key_package_and_contact");
        // The extra has the form "mode#package#contact". For example, "1#2#Family" gives mode 1,
        // package 2 and contact "Family".
        String[] tokens = keyPackageAndContact.split("#");
        int mode = Integer.parseInt(tokens[0]);
        int packageNumber = Integer.parseInt(tokens[1]);
        String contact = tokens[2];

        if (actionBar != null) {
            actionBar.setTitle(contact);
        }
        // The layout goes into BaseActivity's contentFrame before setContentView, so the
        // findViewById calls below can find rvMessages and btReplay.
        View contentView = inflater.inflate(R.layout.activity_messages, null);
        contentView.setBackgroundResource(R.drawable.chat_background);
        contentFrame.addView(contentView);
        setContentView(contentFrame);

        recyclerView = findViewById(R.id.rvMessages);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        database = MessageDatabase.getInstance(this);
        // Mode values other than 0 and 1 leave the list without an adapter.
        if (mode == 0) {
            loadMessagesByTitle(contact, packageNumber);
        } else if (mode == 1) {
            loadMessagesByGroup(contact, packageNumber);
        }

        MyButton btReplay = findViewById(R.id.btReplay);
        // packageNumber indexes the replay_in array, so the button label matches the app being
        // viewed.
        String replayInStr = getResources().getStringArray(R.array.replay_in)[packageNumber];
        btReplay.setText(replayInStr);
        btReplay.setOnClickListener(new OpenAppClickListener(this, packageNumber));

        // Replaces any earlier consumer with one bound to this chat's mode, contact and package,
        // so live events reach this screen.
        NotificationListener.firstConsumer = new NotificationEventHandler(this, mode, contact, packageNumber);

        PremiumPrefs.loadPreferences(this);
        if (!PremiumPrefs.premium) {
            AdSettings ads = MainActivity.interstitialAd;
            // A load is requested only when no ad is held yet and ad config exists, so reopening
            // chats does not request a second ad while one is waiting.
            if (ads != null && ads.interstitial == null && AdSettings.config != null) {
                Log.i("XXX", new StringBuilder("Request to load ").append(ads.networkName).append(" Interstitial ad.").toString());
                try {
                    InterstitialAd.load(this, ads.adUnitId, AdSettings.adRequest, new AdLoadCallback(ads));
                } catch (Exception e) {
                    Log.i("XXX", new StringBuilder("Error loading the ").append(ads.networkName).append(" interstitial ad.").toString());
                }
            }
        }
    }

    public final void loadMessagesByTitle(String title, int packageNumber) {
        // Doubling single quotes keeps the name a valid SQL string literal. For example, Bob's
        // becomes 'Bob''s' in the query.
        String escapedTitle = title.replaceAll("'", "''");
        String query = new StringBuilder()
                .append("select _id, package, title, content, date from notifications where package = ").append(packageNumber)
                .append(" and title = '").append(escapedTitle).append("' and is_group = 0 order by _id").toString();
        Cursor cursor = database.db.rawQuery(query, null);
        int count = cursor.getCount();
        // The cursor's row count presizes the list.
        ArrayList<MessageItem> list = new ArrayList<>(count);
        if (cursor.moveToFirst()) {
            do {
                String messageTitle = cursor.getString(2);
                String content = cursor.getString(3);
                long date = cursor.getLong(4);
                // Type flag 0 marks a direct-chat message.
                list.add(new MessageItem(messageTitle, 0, content, date));
            } while (cursor.moveToNext());
        }
        cursor.close();
        messages = list;

        MessageAdapter adapter = new MessageAdapter(this, list);
        adapter.clickListener = this;

        recyclerView.setAdapter(adapter);
        // Rows are ordered by _id ascending, so the last position is the newest message.
        recyclerView.scrollToPosition(messages.size() - 1);
    }

    public final void loadMessagesByGroup(String group, int packageNumber) {
        // Same quote doubling as the title query, applied to the group name.
        String escapedGroup = group.replaceAll("'", "''");
        String query = new StringBuilder()
                .append("select _id, package, title, content, date from notifications where package = ").append(packageNumber)
                .append(" and group_name = '").append(escapedGroup).append("' and is_group = 1 order by _id").toString();
        Cursor cursor = database.db.rawQuery(query, null);
        int count = cursor.getCount();
        ArrayList<MessageItem> list = new ArrayList<>(count);
        if (cursor.moveToFirst()) {
            do {
                String messageTitle = cursor.getString(2);
                String content = cursor.getString(3);
                long date = cursor.getLong(4);
                // Type flag 1 marks a group message, and each row's own title is kept with it.
                list.add(new MessageItem(messageTitle, 1, content, date));
            } while (cursor.moveToNext());
        }
        cursor.close();
        messages = list;

        MessageAdapter adapter = new MessageAdapter(this, list);
        adapter.clickListener = this;

        recyclerView.setAdapter(adapter);
        // Scrolls to the newest message, the last by _id.
        recyclerView.scrollToPosition(messages.size() - 1);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // A closed screen stops receiving events, unless a newer screen has replaced its consumer.
        if (NotificationListener.firstConsumer instanceof NotificationEventHandler && ((NotificationEventHandler) NotificationListener.firstConsumer).activity == this)
            NotificationListener.firstConsumer = null;
    }
}
