/*
 * Runnable wrapping one insert: run() passes the stored MessageRecord to MessageDatabase.insert on
 * each call.
 */
package app.listeners;

import app.messages.MessageDatabase;
import app.messages.MessageRecord;

public final class StoreEntryRunnable implements Runnable {
    public final MessageDatabase database;
    public final MessageRecord entry;

    public StoreEntryRunnable(MessageDatabase database, MessageRecord entry) {
        this.database = database;
        this.entry = entry;
    }

    @Override
    public void run() {
        database.insert(entry);
    }
}
