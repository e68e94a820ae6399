/*
 * Stores captured notifications as rows of a single SQLite table in notifications.db, through one
 * shared helper that getInstance creates on first call. insert writes one MessageRecord as one
 * row.
 */
package app.messages;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

final public class MessageDatabase extends SQLiteOpenHelper {
    public static MessageDatabase instance;

    /**
     * Opened while the helper is being built, which runs onCreate the first time, so db is ready
     * before any insert.
     */
    public final SQLiteDatabase db = getWritableDatabase();

    public MessageDatabase(Context context) {
        super(context, "notifications.db", null, 1);
    }

    public static MessageDatabase getInstance(Context context) {
        if (instance == null) {
            instance = new MessageDatabase(context);
        }
        return instance;
    }

    @Override
    public final void onCreate(SQLiteDatabase database) {
        database.execSQL("create table notifications (_id integer primary key autoincrement, package integer, date integer, title text, content text, is_group integer, group_name text)");
    }

    @Override
    public final void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        // Any version change drops the table and recreates it, so every stored message is lost.
        database.execSQL("drop table notifications");
        database.execSQL("create table notifications (_id integer primary key autoincrement, package integer, date integer, title text, content text, is_group integer, group_name text)");
    }

    public final void insert(MessageRecord messageRecord) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("package", messageRecord.packageId);
        contentValues.put("date", messageRecord.date);
        contentValues.put("title", messageRecord.title);
        contentValues.put("content", messageRecord.content);
        contentValues.put("is_group", messageRecord.isGroup);

        String groupName = messageRecord.groupName;
        if (groupName != null) {
            contentValues.put("group_name", groupName.trim().replaceAll("\\p{C}", ""));
        }
        db.insert("notifications", null, contentValues);
    }
}
