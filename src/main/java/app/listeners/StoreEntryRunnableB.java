package app.listeners;

import app.messages.MessageDatabase;
import app.messages.MessageRecord;

/**
 * Inserts one record, so the insert can run off the calling thread.
 */
public final class StoreEntryRunnableB implements Runnable {
    public final MessageDatabase database;
    public final MessageRecord entry;

    public StoreEntryRunnableB(MessageDatabase database, MessageRecord entry) {
        this.database = database;
        this.entry = entry;
    }

    @Override
    public void run() {
        MessageDatabase db = this.database;
        MessageRecord record = this.entry;
        db.insert(record);
    }
}
