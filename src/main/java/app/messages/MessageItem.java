package app.messages;

/**
 * One message of the conversation screen; in a group, title is its sender.
 */
public final class MessageItem {
    public final String title;
    /**
     * 0 for a contact's chat, 1 for a group, as in ChatItem.
     */
    public final int isGroup;
    public final String content;
    public final long date;

    public MessageItem(String title, int isGroup, String content, long date) {
        this.title = title;
        this.isGroup = isGroup;
        this.content = content;
        this.date = date;
    }
}
