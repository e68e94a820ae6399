package app.messages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.database.Cursor;

import org.robolectric.RuntimeEnvironment;

import info.syviren.recover.AppTest;

import org.junit.Test;

public class MessageDatabaseTest extends AppTest {

    @Test
    public void storesContactAndGroupRows() {
        MessageDatabase database = MessageDatabase.getInstance(RuntimeEnvironment.getApplication());
        database.insert(new MessageRecord(0, 1000L, "Ann", "hello", 0, null));
        database.insert(new MessageRecord(1, 2000L, "Bob", "hi all", 1, " Fami\u200Bly\u0007 "));

        Cursor cursor = database.db.rawQuery("select package, date, title, content, is_group, group_name from notifications order by _id", null);
        assertEquals(2, cursor.getCount());
        cursor.moveToFirst();
        assertEquals(0, cursor.getInt(0));
        assertEquals(1000L, cursor.getLong(1));
        assertEquals("Ann", cursor.getString(2));
        assertEquals("hello", cursor.getString(3));
        assertEquals(0, cursor.getInt(4));
        assertNull(cursor.getString(5));
        cursor.moveToNext();
        assertEquals(1, cursor.getInt(0));
        assertEquals("Bob", cursor.getString(2));
        assertEquals(1, cursor.getInt(4));
        assertEquals("Family", cursor.getString(5));
        cursor.close();
    }
}
