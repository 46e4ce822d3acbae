/*
 * Pairs two EventDatabase references, one for dropped counts and one for deletions; a caller may
 * pass the same store for both.
 */
package unnamed;

/** The event stores execute() works on: eventStore records dropped counts, database deletes events. */
public class StorageRecord {
    public final EventDatabase eventStore;
    public final EventDatabase database;

    public StorageRecord(EventDatabase eventStore, EventDatabase database) {
        this.eventStore = eventStore;
        this.database = database;
    }
}
