/*
 * Rebuilds the notification listener's in-memory cache of the newest stored text per contact and
 * per group sender. It reads both from the database into a new map, then publishes that map. The
 * bootstrapping flag is true for the whole load.
 */
package app.listeners;

import android.database.Cursor;

import app.messages.MessageDatabase;
import info.syviren.recover.NotificationListener;

import java.util.HashMap;

public final class NotificationCacheLoader implements Runnable {
    public final NotificationListener service;

    public NotificationCacheLoader(NotificationListener service) {
        this.service = service;
    }

    @Override
    public void run() {
        // Set before any query and cleared only after recentTexts is replaced.
        NotificationListener.bootstrapping = true;
        MessageDatabase database = MessageDatabase.getInstance(service.getApplicationContext());
        HashMap latestIn = new HashMap();
        // Latest message per contact, keyed by "package#title"
        Cursor cursor = database.db.rawQuery("select package p1, title t1, content from notifications where is_group = 0 and _id = (select max(_id) from notifications where is_group = 0 and package = p1 and title = t1)",
                null);
        // An empty result skips the loop, leaving no entries for that kind.
        if (cursor.moveToFirst()) {
            do {
                // E.g. package 2 and title Ana give the key 2#Ana.
                latestIn.put(cursor.getInt(0) + "#" + cursor.getString(1), cursor.getString(2));
            } while (cursor.moveToNext());
        }
        cursor.close();
        // Latest message per group sender, keyed by "package#group#title"
        Cursor groupCursor = database.db.rawQuery("select package p1, group_name g1, title t1, content from notifications where is_group = 1 and _id = (select max(_id) from notifications where is_group = 1 and package = p1 and group_name = g1 and title = t1)",
                null);
        if (groupCursor.moveToFirst()) {
            do {
                // E.g. package 2, group Family and sender Ana give the key 2#Family#Ana.
                latestIn.put(groupCursor.getInt(0) + "#" + groupCursor.getString(1) + "#" + groupCursor.getString(2),
                        groupCursor.getString(3));
            } while (groupCursor.moveToNext());
        }
        groupCursor.close();
        // The whole map is swapped in one assignment rather than filled in place.
        NotificationListener.recentTexts = latestIn;
        NotificationListener.bootstrapping = false;
    }
}
