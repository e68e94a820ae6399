/*
 * Records incoming chat notifications from a fixed set of activated messaging packages into
 * MessageDatabase, and infers deleted messages from a drop in a notification's message count.
 * onNotificationPosted gates on activation, then tries handleWhatsapp and handleTelegram; if
 * neither reports a deletion, it falls through to the general path, which filters, de-duplicates
 * per chat, stores a record and saves the sender's large icon. Static maps hold per-chat state
 * across calls: last text per chat, and last notification count per WhatsApp or Telegram chat.
 * onListenerConnected must run before posts arrive so the count maps exist, and
 * onNotificationRemoved resets them so counts start from a fresh baseline.
 */
package info.syviren.recover;

import app.messages.MessageDatabase;
import app.messages.MessageRecord;

import android.app.Notification;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import apps.PackageNames;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Locale;

import app.listeners.NotificationCacheLoader;
import app.listeners.ProcessNotificationRunnable;
import app.listeners.StoreEntryRunnable;

import app.premium.AppActivation;
import app.premium.PremiumPrefs;

public class NotificationListener extends NotificationListenerService {

	/**
	 * Last text seen per chat, keyed "app#title" or "app#group#person"; loaded by
	 * NotificationCacheLoader when the listener connects while it is still null.
	 */
	public static HashMap<String, String> recentTexts;
	/**
	 * Last Notification.number seen per WhatsApp chat title; a lower number on the next summary is
	 * read as a deletion.
	 */
	public static HashMap<String, Integer> whatsappMessageCounts;
	public static HashMap<String, Integer> telegramMessageCounts;
	/**
	 * While true, posted notifications are stored without the repeat-text check and without
	 * updating recentTexts.
	 */
	public static volatile boolean bootstrapping;

	public static NotificationConsumer firstConsumer;
	public static NotificationConsumer secondConsumer;

	public interface NotificationConsumer {
		void onNotification(StatusBarNotification sbn);
	}

	/**
	 * Returns true only when a deletion was detected and recorded, so the caller skips normal
	 * storage; any message-style update also refreshes the stored count even when it returns
	 * false. A null category makes the equals call throw, and onNotificationPosted swallows that
	 * and continues on its general path.
	 */
	public final boolean handleTelegram(StatusBarNotification sbn) {
		if (!sbn.getPackageName().equals(PackageNames.packages[1])) {
			return false;
		}

		Notification statusBarNotification = sbn.getNotification();
		String title = statusBarNotification.extras.getString("android.title");

		if (title == null) {
			return false;
		}

		if (title.equals("Telegram")) {
			return false;
		}

		if (statusBarNotification.tickerText == null && statusBarNotification.category.equals("msg")) {

			String text;

			boolean dispatched = false;

			String fullTitle = title;

			//Message in a group?
			if (fullTitle.contains(": ")) {

				String person = fullTitle.split(": ")[1];
				// Cuts everything from the first parenthesised part or first colon onward and
				// strips control characters, so "Team (3 messages): Ann" becomes "Team" and all
				// members of a group share one counter.
				title = fullTitle.replaceAll("(\\s*\\(.+\\)|:).*|\\p{C}", "").trim();

				if (telegramMessageCounts.get(title) != null) {

					// Example: the last count stored for "Team" was 3 and this notification has
					// number 2, so one message is taken as removed and a deleted-marker record is
					// stored. A first sighting only sets the baseline.
					if (statusBarNotification.number < telegramMessageCounts.get(title)) {

						dispatched = true;

						MessageDatabase db = MessageDatabase.getInstance(getApplicationContext());

						long when = sbn.getPostTime();
						MessageRecord rec = new MessageRecord(PackageNames.appIndexOf(sbn.getPackageName()), when, null, new StringBuilder("\uD83D\uDEAB ").append(getString(R.string.message_deleted)).toString(), 1, title);
						new Thread(new StoreEntryRunnable(db, rec)).start();

						// Lets the dispatch step run after a 2000 ms delay on the Handler of the
						// thread making the call.
						new Handler().postDelayed(new ProcessNotificationRunnable(sbn), 2000);

						// Preferences are reloaded on each detection so a changed notification
						// setting takes effect without restarting the service.
						PremiumPrefs.loadPreferences(this);
						if (PremiumPrefs.notifications) {
							text = getString(R.string.notifications_telegram_message_deleted_in_group, title);
							PackageNames.showMessage(this, text);
						}
					}
				}
			} else {
				if (telegramMessageCounts.get(title) != null) {

					if (statusBarNotification.number < telegramMessageCounts.get(title)) {

						dispatched = true;

						MessageDatabase db = MessageDatabase.getInstance(getApplicationContext());

						long when = sbn.getPostTime();
						MessageRecord rec = new MessageRecord(PackageNames.appIndexOf(sbn.getPackageName()), when, title, new StringBuilder("\uD83D\uDEAB ").append(getString(R.string.message_deleted)).toString(), 0, null);
						new Thread(new StoreEntryRunnable(db, rec)).start();

						new Handler().postDelayed(new ProcessNotificationRunnable(sbn), 2000);

						PremiumPrefs.loadPreferences(this);
						if (PremiumPrefs.notifications) {
							text = getString(R.string.notifications_telegram_message_deleted_user, title);
							PackageNames.showMessage(this, text);
						}
					}
				}
			}

			// Stored after the comparison so the next notification is compared against this one's
			// count.
			telegramMessageCounts.put(title, statusBarNotification.number);

			return dispatched;
		}

		return false;
	}

	/**
	 * Same count-drop detection as handleTelegram, but it applies to notifications with no ticker
	 * text and no category, and it checks the package by a literal name instead of the shared
	 * package table.
	 */
	public final boolean handleWhatsapp(StatusBarNotification sbn) {
		if (!sbn.getPackageName().equals("com.whatsapp"))
			return false;

		Notification statusBarNotification = sbn.getNotification();

		boolean dispatched = false;

		String title = statusBarNotification.extras.getString("android.title");

		if (title == null)
			return false;

		if (statusBarNotification.tickerText == null && statusBarNotification.category == null) {

			String text;

			String fullTitle = title;

			//Message in a group?
			if (fullTitle.contains(": ")) {

				String person = fullTitle.split(": ")[1];
				title = fullTitle.replaceAll("(\\s*\\(.+\\)|:).*|\\p{C}", "").trim();

				if (whatsappMessageCounts.get(title) != null) {

					if (statusBarNotification.number < whatsappMessageCounts.get(title)) {
						dispatched = true;

						MessageDatabase db = MessageDatabase.getInstance(getApplicationContext());

						long when = sbn.getPostTime();
						MessageRecord rec = new MessageRecord(PackageNames.appIndexOf(sbn.getPackageName()), when, null, new StringBuilder("\uD83D\uDEAB ").append(getString(R.string.message_deleted)).toString(), 1, title);
						new Thread(new StoreEntryRunnable(db, rec)).start();

						new Handler().postDelayed(new ProcessNotificationRunnable(sbn), 2000);

						PremiumPrefs.loadPreferences(this);
						if (PremiumPrefs.notifications) {
							text = getString(R.string.notifications_whatsapp_message_deleted_in_group, title);
							PackageNames.showMessage(this, text);
						}
					}
				}
			} else {
				if (whatsappMessageCounts.get(title) != null) {

					if (statusBarNotification.number < whatsappMessageCounts.get(title)) {

						dispatched = true;

						MessageDatabase db = MessageDatabase.getInstance(getApplicationContext());

						long when = sbn.getPostTime();
						MessageRecord rec = new MessageRecord(PackageNames.appIndexOf(sbn.getPackageName()), when, title, new StringBuilder("\uD83D\uDEAB ").append(getString(R.string.message_deleted)).toString(), 0, null);
						new Thread(new StoreEntryRunnable(db, rec)).start();

						new Handler().postDelayed(new ProcessNotificationRunnable(sbn), 2000);

						PremiumPrefs.loadPreferences(this);
						if (PremiumPrefs.notifications) {
							text = getString(R.string.notifications_whatsapp_message_deleted_user, title);
							PackageNames.showMessage(this, text);
						}
					}
				}
			}

			whatsappMessageCounts.put(title, statusBarNotification.number);

			return dispatched;
		}

		return false;
	}

	/**
	 * Writes the icon as a PNG under the app's external DCIM/icons folder. Non-bitmap drawables
	 * are ignored, and an existing file is never overwritten, so the first icon saved for a chat
	 * is kept.
	 */
	public final void saveIcon(Icon icon, String filename) {
		File file = getExternalFilesDir(Environment.DIRECTORY_DCIM);
		File folder = new File(file.getAbsolutePath() + File.separator + "icons");

		if (!folder.exists()) {
			folder.mkdirs();
		}

		Drawable drawable = icon.loadDrawable(this);
		if (drawable instanceof BitmapDrawable) {
			Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();

			File imagePath = new File(folder, filename);
			// The file name contains a chat title, so a title such as "a/../../x" would resolve
			// outside the icons folder; such names are rejected.
			if (!isInsideFolder(folder, imagePath)) {
				return;
			}
			if (!imagePath.exists()) {
				try (FileOutputStream out = new FileOutputStream(imagePath)) {
					bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
					out.flush();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * Compares canonical paths with a trailing separator so a sibling such as "iconsX" is not
	 * treated as inside "icons". Returns false if either path cannot be resolved.
	 */
	private static boolean isInsideFolder(File folder, File file) {
		try {
			String base = folder.getCanonicalPath() + File.separator;
			return file.getCanonicalPath().startsWith(base);
		} catch (IOException e) {
			return false;
		}
	}

	@Override
	public final void onNotificationPosted(StatusBarNotification sbn) {

		// Lets PermissionsActivity's service check see that a notification arrived, and is set
		// before any filtering.
		PermissionsActivity.notificationReceived = true;

		String pkg = sbn.getPackageName();

		// A notification passes only if its package is one of the four entries in
		// PackageNames.packages and that index is activated.
		boolean supported = (AppActivation.isAppActivated(this, 0) && pkg.equals(PackageNames.packages[0])) || (AppActivation.isAppActivated(this, 1) && pkg.equals(PackageNames.packages[1])) || (AppActivation.isAppActivated(this, 2) && pkg.equals(PackageNames.packages[2])) || (AppActivation.isAppActivated(this, 3) && pkg.equals(PackageNames.packages[3]));

		if (!supported)
			return;

		// Exceptions from either handler are ignored, so a failed deletion check still falls
		// through to normal storage.
		try {
			if (handleWhatsapp(sbn))
				return;

			if (handleTelegram(sbn))
				return;
		} catch (Exception ignored) {
		}

		String text = sbn.getNotification().extras.getString("android.text");
		String title = sbn.getNotification().extras.getString(Notification.EXTRA_TITLE);

		// Bare app-name titles are summary notifications, not chat messages.
		if (title == null || title.length() == 0 || title.equals("WhatsApp") || title.equals("Telegram") || title.equals("Instagram") || title.equals("Messenger") || text == null || text.length() == 0) {
			return;
		}

		String pkgName = sbn.getPackageName();
		// For the first package, only tagged notifications are stored.
		if (pkgName.equals(PackageNames.packages[0]) && sbn.getTag() == null) {
			return;
		}

		//Localized title used for the user's own messages
		String you;
		switch (Locale.getDefault().getLanguage()) {
			case "en":
				you = "You";
				break;
			case "es":
				you = "T\u00fa";
				break;
			case "fr":
				you = "Vous";
				break;
			case "de":
				you = "Du";
				break;
			case "ru":
				you = "\u0412\u044b";
				break;
			case "it":
				you = "Tu";
				break;
			case "pt":
				you = "Voc\u00ea";
				break;
			case "nl":
				you = "U";
				break;
			default:
				// An empty title already returned above, so for other languages this check never
				// skips anything.
				you = "";
				break;
		}

		if (title.equals(you)) {
			return;
		}

		long when = sbn.getPostTime();

		int app = PackageNames.appIndexOf(pkgName);

		// Removes parenthesised counters and control characters. For example "Team (2 messages):
		// Bob" becomes "Team : Bob", which still splits on ": " into "Team" and "Bob".
		String fullTitle = title.replaceAll("\\(.*?\\)", "").trim().replaceAll("\\p{C}", "");
		String lastTextKey;

		// A group sender's key is "app#group#person", as NotificationCacheLoader builds it.
		if (fullTitle.contains(": ")) {
			String group = fullTitle.split(": ")[0].trim().replaceAll("\\p{C}", "");
			String person = fullTitle.split(": ")[1].trim();

			lastTextKey = app + "#" + group + "#" + person;
		} else {
			lastTextKey = app + "#" + fullTitle;
		}

		if (!bootstrapping) {
			//Skip the notification if it repeats the previous text of this chat
			if (recentTexts.containsKey(lastTextKey) && recentTexts.get(lastTextKey).equals(text)) {
				return;
			} else {
				recentTexts.put(lastTextKey, text);
			}
		}

		MessageDatabase db = MessageDatabase.getInstance(getApplicationContext());

		MessageRecord rec;
		// The group branch stores the part after ": " as the record's third argument and the part
		// before it as the sixth. The icon below is named from rec.groupName.
		if (fullTitle.contains(": ")) {
			String person = fullTitle.split(": ")[0].trim().replaceAll("\\p{C}", "");
			String group = fullTitle.split(": ")[1].trim();
			rec = new MessageRecord(app, when, group, text, 1, person);
		} else {
			// For app index 2 a one-to-one text carrying a prefix is cut after its first ": ", so
			// "Ann: hi: there" is stored as "hi: there".
			text = app == 2 && text.contains(": ") ? text.split(": ", 2)[1] : text;
			rec = new MessageRecord(app, when, fullTitle, text, 0, null);
		}

		new Thread(new StoreEntryRunnable(db, rec)).start();

		// Notification.getLargeIcon exists only from API 23.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			Notification statusBarNotification = sbn.getNotification();
			Icon icon = statusBarNotification.getLargeIcon();

			if (icon != null) {
				String iconName;
				if (rec.isGroup == 0) {
					iconName = app + "_" + fullTitle + ".png";
				} else {
					iconName = app + "_" + rec.groupName + ".png";
				}

				saveIcon(icon, iconName);
			}
		}

		new Handler().postDelayed(new ProcessNotificationRunnable(sbn), 2000);
	}

	/**
	 * Any removal of a notification from the second package, or a removal from the first package
	 * with one of three reason codes, clears the whole count map for that app. The next count for
	 * every chat then becomes a new baseline, and no deletion is inferred from it.
	 */
	@Override
	public final void onNotificationRemoved(final StatusBarNotification sbn, RankingMap rankingMap, int reason) {
		super.onNotificationRemoved(sbn, rankingMap, reason);

		try {
			if (sbn.getPackageName().equals(PackageNames.packages[0]) && (reason == 12 || reason == 8 || reason == 9)) {

				if (whatsappMessageCounts != null) {
					whatsappMessageCounts.clear();
				}
			}

			if (sbn.getPackageName().equals(PackageNames.packages[1])) {

				if (telegramMessageCounts != null) {
					telegramMessageCounts.clear();
				}
			}
		} catch (Exception ignored) {
		}
	}

	/**
	 * Invokes the first consumer and then the second, skipping any that is null. Both are static
	 * and are shared by every caller.
	 */
	public static void dispatchToConsumers(StatusBarNotification sbn) {
		if (firstConsumer != null)
			firstConsumer.onNotification(sbn);

		if (secondConsumer != null)
			secondConsumer.onNotification(sbn);
	}

	/**
	 * Runs the cache loader off the main thread only when no text cache exists yet. It creates the
	 * count maps the handlers dereference; without them a handler throws, and the exception is
	 * swallowed.
	 */
	@Override
	public final void onListenerConnected() {
		super.onListenerConnected();

		if (recentTexts == null) {
			new Thread(new NotificationCacheLoader(this)).start();
		}

		if (whatsappMessageCounts == null)
			whatsappMessageCounts = new HashMap<>();

		if (telegramMessageCounts == null)
			telegramMessageCounts = new HashMap<>();
	}

	@Override
	public final void onListenerDisconnected() {
		super.onListenerDisconnected();
	}
}
