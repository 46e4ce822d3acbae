/*
 * Keeps events in SQLite across three tables: events with an id, a priority ordinal and an
 * optional payload, event_metadata rows tied to an event by foreign key, and dropped counts per
 * key and reason ordinal. The schema is created at version 1, and foreign keys are switched on for
 * every connection. queryEvents finds the stored events that match an EventQuery, recordDropped
 * accumulates counts, and buildIdList renders ids in parentheses.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.StringJoiner;

/**
 * The event store over SQLite: events, their event_metadata rows and dropped counts per key and reason.
 */
public class EventDatabase extends SQLiteOpenHelper {
    public final QueryConfig config;

    /** A null name keeps the store in memory. */
    public EventDatabase(Context context, String name, QueryConfig config) {
        // Schema version 1 with no cursor factory.
        super(context, name, null, 1);
        this.config = config;
    }

    /** Lets deleting an event delete its metadata rows. */
    @Override
    public void onConfigure(SQLiteDatabase db) {
        // SQLite keeps foreign keys off by default and per connection, so this runs in onConfigure
        // before any statement.
        db.setForeignKeyConstraintsEnabled(true);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY, eventId TEXT NOT NULL, priority INTEGER NOT NULL, payload TEXT)");
        // ON DELETE CASCADE removes an event's metadata with it, and works only while foreign keys
        // are on.
        db.execSQL("CREATE TABLE event_metadata (event_id INTEGER NOT NULL REFERENCES events (_id) ON DELETE CASCADE, name TEXT NOT NULL, value TEXT NOT NULL)");
        // The composite key allows one row per key and reason, which the upsert in recordDropped
        // relies on.
        db.execSQL("CREATE TABLE dropped (key TEXT NOT NULL, reason INTEGER NOT NULL, count INTEGER NOT NULL, PRIMARY KEY (key, reason))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** The events stored for exactly this query, oldest first, at most limit, with no metadata yet. */
    public ArrayList<StoredEvent> queryEvents(SQLiteDatabase db, EventQuery query, int limit) {
        // Priority is stored as its ordinal, so reordering Priority changes what stored rows mean.
        String priority = String.valueOf(query.priority.ordinal());
        // Bind arguments follow the placeholders, so a null payload drops the third argument.
        String[] args = query.payload == null ? new String[] { query.eventId, priority } : new String[] { query.eventId, priority, query.payload };
        ArrayList<StoredEvent> events = new ArrayList<>();
        // In SQL, = never matches NULL, so a null payload is matched with IS NULL; ordering by _id
        // returns the oldest first.
        try (Cursor c = db.query("events", new String[] { "_id" }, "eventId = ? AND priority = ? AND payload " + (query.payload == null ? "IS NULL" : "= ?"),
                args, null, null, "_id", String.valueOf(limit))) {
            while (c.moveToNext()) {
                // Only _id is read; each match reuses the query and gets an empty, mutable
                // metadata list.
                events.add(new StoredEvent(c.getLong(0), query, new EventMetadata(new ArrayList<>())));
            }
        }
        return events;
    }

    /** Adds count to the dropped total of key and reason. */
    public void recordDropped(long count, DropReason reason, String key) {
        // Inserts a new row or, on a clash, adds the new count (excluded.count) to the stored one:
        // recording 2 and then 3 for the same key and reason leaves 5.
        getDatabase().execSQL("INSERT INTO dropped (key, reason, count) VALUES (?, ?, ?) ON CONFLICT (key, reason) DO UPDATE SET count = count + excluded.count",
                new Object[] { key, reason.ordinal(), count });
    }

    /** The events' ids as an SQL list, e.g. ids 3 and 7 give "(3,7)". */
    public static String buildIdList(Iterable<StoredEvent> events) {
        // With no events the result is "()".
        StringJoiner ids = new StringJoiner(",", "(", ")");
        for (StoredEvent event : events) {
            ids.add(String.valueOf(event.id));
        }
        return ids.toString();
    }

    public SQLiteDatabase getDatabase() {
        return getWritableDatabase();
    }
}
