/*
 * Confirms a chat deletion from a dialog. It removes the chat's saved icon file, deletes all of
 * that chat's stored notifications from the database, then drops the item from the activity's list
 * and adapter. Finally it switches between the list and the empty-state text.
 */
package app.listeners;

import android.content.DialogInterface;
import android.os.Environment;
import android.view.View;

import app.messages.ChatItem;
import info.syviren.recover.MainActivity;
import info.syviren.recover.R;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public final class DeleteChatClickListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;
    public final ArrayList chats;
    public final int position;

    public DeleteChatClickListener(MainActivity activity, ArrayList chats, int position) {
        this.activity = activity;
        this.chats = chats;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The item is read from the list given at construction, while the removal below works on
        // activity.chats at the same position.
        ChatItem item = (ChatItem) chats.get(position);
        String name = null;
        // isGroup 1 is a group, named by groupName; 0 is a contact, named by title. Any other
        // value leaves name null.
        if (item.isGroup == 1) {
            name = item.groupName;
        }
        else if (item.isGroup == 0) {
            name = item.title;
        }

        File iconsDir = new File(activity.getExternalFilesDir(Environment.DIRECTORY_DCIM).getAbsolutePath() + File.separator + "icons");
        // The icon is named packageId_name.png, e.g. package 1 and title Ana give 1_Ana.png; a
        // null name yields a file ending in _null.png.
        File file = new File(iconsDir.getPath() + File.separator + item.packageId + "_" + name + ".png");
        // The path must resolve inside the icons directory before any delete happens.
        if (isInsideDirectory(iconsDir, file) && file.exists()) {
            file.delete();
        }

        if (item.isGroup == 0) {
            // Single quotes are doubled for the SQL string literal, e.g. Bob's becomes Bob''s;
            // packageId is inserted without quotes.
            String title = item.title.replaceAll("'", "''");
            activity.database.db.execSQL("delete from notifications where package = " + item.packageId + " and title = '" + title
                    + "' and is_group = 0");
        }
        else if (item.isGroup == 1) {
            String groupName = item.groupName.replaceAll("'", "''");
            activity.database.db.execSQL("delete from notifications where package = " + item.packageId + " and group_name = '" + groupName
                    + "' and is_group = 1");
        }

        // The adapter is told about the removal at the same index right after the list changes, so
        // both stay in step.
        activity.chats.remove(position);
        activity.adapter.notifyItemRemoved(position);
        int selectedApp = activity.selectedApp;
        // selectedApp indexes this array, so it must be 0 to 3.
        String[] apps = new String[]{"WhatsApp", "Telegram", "Instagram", "Messenger"};
        if (activity.chats.isEmpty()) {
            activity.recyclerView.setVisibility(View.GONE);
            activity.emptyText.setVisibility(View.VISIBLE);
            activity.emptyText.setText(activity.getString(R.string.no_chats_in) + " " + apps[selectedApp]);
        }
        else {
            activity.emptyText.setVisibility(View.GONE);
            activity.recyclerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Canonical paths resolve .. and links; the appended separator keeps a sibling such as icons2
     * from matching the prefix of icons. An IOException returns false, so no file is deleted.
     */
    private static boolean isInsideDirectory(File dir, File file) {
        try {
            String base = dir.getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }
}
