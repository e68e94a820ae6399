package app.messages;

/**
 * One captured text, as MessageDatabase stores it in a row of the notifications table.
 */
public final class MessageRecord {
    /**
     * Index into PackageNames.packages; date is ms since the epoch.
     */
    public final int packageId;
    public final long date;
    public final String title;
    public final String content;
    public final int isGroup;
    /**
     * Null for a contact's message; stored without surrounding blanks or invisible characters.
     */
    public final String groupName;

    public MessageRecord(int packageId, long date, String title, String content, int isGroup, String groupName) {
        this.packageId = packageId;
        this.date = date;
        this.title = title;
        this.content = content;
        this.isGroup = isGroup;
        this.groupName = groupName;
    }
}
