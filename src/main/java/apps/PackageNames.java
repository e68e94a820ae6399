package apps;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

import androidx.core.app.NotificationCompat;

import info.syviren.recover.R;

import java.text.DateFormat;
import java.util.Arrays;
import java.util.Date;

/**
 * The messaging apps by index, and the helpers that the screens share.
 */
public final class PackageNames {
    /**
     * The order fixes each app's index, which rows store as package; reordering or inserting would
     * move stored messages to another app.
     */
    public static final String[] packages = {"com.whatsapp", "org.telegram.messenger", "com.instagram.android", "com.facebook.orca"};

    public static final String CHANNEL_ID = "recover";

    /**
     * Pre-incremented, so the first id is 1 and every message gets its own id instead of replacing
     * the last.
     */
    public static int notificationId;

    /** The app's index, or -1 for a package that isn't one of them. */
    public static int appIndexOf(String packageName) {
        return Arrays.asList(packages).indexOf(packageName);
    }

    /** Tells the user something with a notification of this app's own. */
    public static void showMessage(Context context, String text) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Creating a channel that already exists makes no second one, so it is done before each
        // message.
        manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(text)
                .setAutoCancel(true);
        manager.notify(++notificationId, builder.build());
    }

    /** The colour that a name is shown in, always the same for the same name. */
    public static int colorForName(Context context, String name) {
        int[] colors = context.getResources().getIntArray(R.array.name_colors);
        // Math.abs after %, since hashCode can be negative: -7 % 5 is -2, giving index 2; the
        // result is always below colors.length.
        return colors[Math.abs(name.hashCode() % colors.length)];
    }

    public static String formatDate(long date) {
        return DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT).format(new Date(date));
    }
}
