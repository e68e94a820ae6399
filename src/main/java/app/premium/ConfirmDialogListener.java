/*
 * Dialog button handler whose action depends on kind. Kind 0 treats the target as the settings
 * activity and deletes all stored notifications and their saved icon files. Any other kind treats
 * the target as a RatingDialog and dismisses it.
 */
package app.premium;

import android.content.DialogInterface;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;

import info.syviren.recover.MainActivity;
import info.syviren.recover.R;
import info.syviren.recover.base.SettingsActivity;

import app.messages.MessageDatabase;

import rating.RatingDialog;

import java.io.File;

public final class ConfirmDialogListener implements DialogInterface.OnClickListener {

    public final Object target;
    public final int kind;

    public ConfirmDialogListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        switch (kind) {
            case 0: {
                SettingsActivity activity = (SettingsActivity) target;
                SQLiteDatabase database =
                        MessageDatabase.getInstance(activity).db;
                // Removes every row of the notifications table in the shared message database.
                database.execSQL("delete from notifications");
                // The icons live in an "icons" folder inside the app-specific DCIM directory.
                final File imagesFolder =
                        new File(
                                activity.getExternalFilesDir(
                                        Environment.DIRECTORY_DCIM).getAbsolutePath() + File.separator + "icons");
                // isDirectory is false when the folder is missing, so the loop is skipped. Files
                // are deleted first because File.delete only removes an empty directory.
                if (imagesFolder.isDirectory()) {
                    String[] images = imagesFolder.list();
                    for (String image : images) {
                        new File(imagesFolder, image).delete();
                    }
                }
                imagesFolder.delete();
                // The main activity's reloadPending flag is raised only after the rows and icons
                // are gone.
                MainActivity.reloadPending = true;
                ToastHelper.showToast(activity, R.string.chats_deleted);
                break;
            }
            default: {
                ((RatingDialog) target).dismiss();
                break;
            }
        }
    }

}
