package app.messages;

/**
 * One row of the main screen's chat list: a contact (isGroup 0, named by title) or a group
 * (isGroup 1, named by groupName), with its message count and newest date.
 */
public final class ChatItem {
    public final String title;
    /**
     * Index into PackageNames.packages, e.g. 1 for org.telegram.messenger.
     */
    public final int packageId;
    public final int messageCount;
    /**
     * Time in ms since the epoch, as formatDate takes it.
     */
    public final long date;
    public final int isGroup;
    public final String groupName;

    public ChatItem(String title, int packageId, int messageCount, long date, int isGroup, String groupName) {
        this.title = title;
        this.packageId = packageId;
        this.messageCount = messageCount;
        this.date = date;
        this.isGroup = isGroup;
        this.groupName = groupName;
    }
}
