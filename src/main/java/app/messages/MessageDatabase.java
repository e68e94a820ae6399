package app.messages;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

final public class MessageDatabase extends SQLiteOpenHelper {
    public static MessageDatabase instance;

    /**
     * Field initialisers run after the superclass constructor, so the helper is configured before
     * the database is opened.
     */
    public final SQLiteDatabase db = getWritableDatabase();

    public MessageDatabase(Context context) {
        super(context, "notifications.db", null, 1);
    }

    public static MessageDatabase getInstance(Context context) {
        if (instance == null) {
            // One helper is created on first use, and later calls return it whatever context they
            // pass.
            instance = new MessageDatabase(context);
        }
        return instance;
    }

    @Override
    public final void onCreate(SQLiteDatabase sQLiteDatabase) {
        sQLiteDatabase.execSQL("create table notifications (_id integer primary key autoincrement, package integer, date integer, title text, content text, is_group integer, group_name text)");
    }

    @Override
    public final void onUpgrade(SQLiteDatabase sQLiteDatabase, int i, int i2) {
        // An upgrade drops the table before recreating it, so every stored notification is
        // discarded.
        sQLiteDatabase.execSQL("drop table notifications");
        sQLiteDatabase.execSQL("create table notifications (_id integer primary key autoincrement, package integer, date integer, title text, content text, is_group integer, group_name text)");
    }

    public final void insert(MessageRecord messageRecord) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("package", Integer.valueOf(messageRecord.packageId));
        contentValues.put("date", Long.valueOf(messageRecord.date));
        contentValues.put("title", messageRecord.title);
        contentValues.put("content", messageRecord.content);
        contentValues.put("is_group", Integer.valueOf(messageRecord.isGroup));

        // A null group name leaves group_name null in the row.
        String str = messageRecord.groupName;
        if (str != null) {
            contentValues.put("group_name", str.trim().replaceAll("\\p{C}", ""));
        }
        db.insert("notifications", null, contentValues);
    }
}
