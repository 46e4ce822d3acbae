/*
 * Tests SwitchingTask, built each time from a different target object, an int and an argument:
 * dropping a pending cache key, loading events with their metadata from SQLite, deleting sent
 * events or adding dropped counts, launching an intent, computing installer info or running a
 * delegate in a trace section, and starting or stopping frame observation. Event and metadata rows
 * are inserted straight into the store's tables, and the store is closed after each test.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.facebook.react.devsupport.InspectorFlags;
import com.facebook.react.devsupport.inspector.FrameTimingsObserver;
import com.facebook.react.devsupport.inspector.TracingState;
import com.facebook.react.runtime.ReactHostImpl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTrace;

@RunWith(RobolectricTestRunner.class)
public class SwitchingTaskTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final EventDatabase store = new EventDatabase(context, null, new QueryConfig(3));
    private final SQLiteDatabase db = store.getDatabase();

    @After
    public void close() {
        // Closes the store after each test so no open database carries over.
        store.close();
    }

    private long event(String eventId, Priority priority, String payload) {
        ContentValues row = new ContentValues();
        row.put("eventId", eventId);
        // Priority is stored as its enum ordinal; insert returns the new row id.
        row.put("priority", priority.ordinal());
        row.put("payload", payload);
        return db.insert("events", null, row);
    }

    private void metadata(long eventId, String name, String value) {
        db.execSQL("INSERT INTO event_metadata (event_id, name, value) VALUES (?, ?, ?)", new Object[] { eventId, name, value });
    }

    @Test
    public void onTokenDropsThePendingKey() {
        CacheHolder holder = new CacheHolder();
        TaskImpl task = new TaskImpl();
        holder.cache.put("k", task);
        holder.cache.put("other", task);
        // onToken returns the same task and removes only the key it was built with.
        assertSame(task, new SwitchingTask(holder, 0, "k").onToken(task));
        assertEquals(Set.of("other"), holder.cache.keySet());
    }

    @Test
    public void applyLoadsOwnPriorityThenFillsUpWithMetadata() {
        long low = event("a", Priority.LOW, "p");
        long own1 = event("a", Priority.DEFAULT, "p");
        long high1 = event("a", Priority.HIGH, "p");
        long own2 = event("a", Priority.DEFAULT, "p");
        event("a", Priority.HIGH, "p");
        event("b", Priority.DEFAULT, "p");
        event("a", Priority.DEFAULT, "q");
        event("a", Priority.DEFAULT, null);
        metadata(own1, "x", "1");
        metadata(own1, "x", "1");
        metadata(own1, "x", "2");
        metadata(low, "z", "3");
        EventQuery query = new EventQuery("a", Priority.DEFAULT, "p");
        // Three events come back: the query's own priority first in id order, then the first HIGH
        // row; the LOW row, rows for event b and rows with another or null payload are left out.
        List<StoredEvent> events = (List<StoredEvent>) new SwitchingTask(store, 0, query).apply(db);
        assertEquals(List.of(own1, own2, high1), events.stream().map(e -> e.id).toList());
        // The rows that match the query's own priority keep the same query object.
        assertSame(query, events.get(0).query);
        // A filled-in row gets a new query with its own priority and the payload it shares with
        // the request.
        assertEquals(Priority.HIGH, events.get(2).query.priority);
        assertEquals("p", events.get(2).query.payload);
        // The three metadata rows for own1 hold one duplicate pair, so only two entries remain.
        assertEquals(2, events.get(0).metadataHolder.entries.size());
        assertEquals(Set.of(new MetadataEntry("x", "1"), new MetadataEntry("x", "2")), new HashSet<>(events.get(0).metadataHolder.entries));
        assertTrue(events.get(1).metadataHolder.entries.isEmpty());
        List<StoredEvent> noPayload = (List<StoredEvent>) new SwitchingTask(store, 0, new EventQuery("a", Priority.LOW, null)).apply(db);
        // Row 8, the only one with a null payload, comes back although it has DEFAULT priority,
        // while the LOW row with payload "p" does not.
        assertEquals(List.of(8L), noPayload.stream().map(e -> e.id).toList());
    }

    @Test
    public void executeDeletesSentEventsOrRecordsDropped() {
        long sent = event("a", Priority.DEFAULT, "p");
        long kept = event("a", Priority.DEFAULT, "p");
        metadata(sent, "x", "1");
        StorageRecord record = new StorageRecord(store, store);
        // An empty list deletes nothing.
        new SwitchingTask(record, 8, List.of()).execute();
        assertEquals(2, DatabaseUtils.queryNumEntries(db, "events"));
        // Deleting the sent event also removes its metadata, and the other event stays.
        new SwitchingTask(record, 8, List.of(new StoredEvent(sent, null, null))).execute();
        assertEquals(1, DatabaseUtils.queryNumEntries(db, "events", "_id = " + kept));
        assertEquals(1, DatabaseUtils.queryNumEntries(db, "events"));
        assertEquals(0, DatabaseUtils.queryNumEntries(db, "event_metadata"));

        new SwitchingTask(record, 0, new HashMap<>(Map.of("a", 2, "b", 1))).execute();
        // The counts add up per key, a = 2 + 5 = 7, and both ints 0 and 3 record under the
        // INVALID_PAYLOD reason queried below.
        new SwitchingTask(record, 3, new HashMap<>(Map.of("a", 5))).execute();
        Map<String, Long> totals = new HashMap<>();
        try (Cursor c = db.rawQuery("SELECT key, count FROM dropped WHERE reason = ?", new String[] { "" + DropReason.INVALID_PAYLOD.ordinal() })) {
            while (c.moveToNext()) {
                totals.put(c.getString(0), c.getLong(1));
            }
        }
        assertEquals(Map.of("a", 7L, "b", 1L), totals);
    }

    @Test
    public void onCompleteLaunchesTheIntent() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Intent intent = new Intent("pick");
        // onComplete starts the intent for a result with the launcher's request code 5.
        new SwitchingTask(new ActivityResultLauncher(activity, 5), 0, intent).onComplete(null);
        var started = shadowOf(activity).getNextStartedActivityForResult();
        assertSame(intent, started.intent);
        assertEquals(5, started.requestCode);
    }

    @Test
    public void computeReadsInstallerVersionOrRunsDelegateInTrace() {
        ComponentLookup locator = type -> type == Context.class ? context : null;
        ViewManagerProvider provider = new ViewManagerProvider(0);
        // Index 0 builds InstallerInfo with the given name, and the version is empty while no
        // installer package is set.
        InstallerInfo info = (InstallerInfo) new SwitchingTask("installer", 0, provider).compute(locator);
        assertEquals("installer", info.name);
        assertEquals("", info.version);
        context.getPackageManager().setInstallerPackageName(context.getPackageName(), "com.android.vending");
        // Once an installer is set, its package name becomes the version.
        assertEquals("com.android.vending", ((InstallerInfo) new SwitchingTask("installer", 0, provider).compute(locator)).version);

        // The delegate returns "ran" only if it is given the same locator and runs inside a
        // section named after the first argument.
        TraceHolder delegate = new TraceHolder(l -> l == locator && ShadowTrace.getCurrentSections().contains("section") ? "ran" : "wrong");
        assertEquals("ran", new SwitchingTask("section", 1, delegate).compute(locator));
        TraceHolder failing = new TraceHolder(l -> { throw new IllegalStateException("boom"); });
        assertThrows(IllegalStateException.class, () -> new SwitchingTask("section", 1, failing).compute(locator));
        // A delegate that throws passes its exception on, and the trace section is still ended.
        assertTrue(ShadowTrace.getCurrentSections().isEmpty());
    }

    @Test
    public void onStateChangedStartsAndStopsFrameObserver() {
        ReactHostImpl host = new ReactHostImpl();
        host.activity = Robolectric.buildActivity(Activity.class).setup().get();
        SwitchingTask task = new SwitchingTask(host, 0, null);
        try {
            InspectorFlags.frameRecordingEnabled = true;
            // With frame recording on, an enabled state creates a running observer bound to the
            // activity's window.
            task.onStateChanged(TracingState.ENABLED_IN_CDP_MODE, true);
            FrameTimingsObserver observer = host.frameTimingsObserver;
            assertTrue(observer.running);
            assertSame(host.activity.getWindow(), observer.window);
            InspectorFlags.frameRecordingEnabled = false;
            task.onStateChanged(TracingState.ENABLED_IN_BACKGROUND_MODE, false);
            // A second enabled state keeps the existing observer, even with the flag now off.
            assertSame(observer, host.frameTimingsObserver);
            task.onStateChanged(TracingState.DISABLED, false);
            assertFalse(observer.running);
            // DISABLED stops the observer and clears it from the host.
            assertNull(host.frameTimingsObserver);
        } finally {
            // Resets the static flag so later tests do not inherit it.
            InspectorFlags.frameRecordingEnabled = false;
        }
    }
}
