/*
 * One class serves several callback interfaces: each method casts target and payload to the types
 * it expects, and kind picks a branch where one interface has two uses. The callbacks cover five
 * jobs: removing a cache key, loading events with their metadata from SQLite, deleting or counting
 * dropped events, launching an intent, and computing a value with optional tracing. onStateChanged
 * starts or stops frame-timing recording on a React host.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Trace;
import android.view.Window;

import com.facebook.react.devsupport.InspectorFlags;
import com.facebook.react.devsupport.inspector.FrameTimingsObserver;
import com.facebook.react.devsupport.inspector.TracingState;
import com.facebook.react.devsupport.inspector.TracingStateListener;
import com.facebook.react.runtime.ReactHostImpl;
import com.facebook.react.runtime.ReactHostInspectorTarget;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.ListIterator;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class SwitchingTask implements SqlFunction, TokenHandler, TracingStateListener, ExecutableTask, ComputeTask, ResultSupplier, ValueSource
{
    public final Object target;
    public final int kind;
    public final Object payload;

    @Override
    public Object onToken(final Task task) {
        final CacheHolder cacheHolder = (CacheHolder)this.target;
        final String s = (String)this.payload;
        // The key is removed while holding the holder's monitor, and the task passed in is
        // returned unchanged.
        synchronized (cacheHolder) {
            ((CacheMap)cacheHolder.cache).remove(s);
            return task;
        }
    }

    @Override
    public Object apply(final Object o) {
        final EventDatabase eventDatabase = (EventDatabase)this.target;
        final EventQuery eventQuery = (EventQuery)this.payload;
        final SQLiteDatabase sqLiteDatabase = (SQLiteDatabase)o;
        final QueryConfig config = eventDatabase.config;
        // Events matching the query's own priority are fetched first, up to config.limit.
        final ArrayList<StoredEvent> queryEvents = eventDatabase.queryEvents(sqLiteDatabase, eventQuery, config.limit);
        // Other priorities, in enum order, only fill the remaining room. For example, with a limit
        // of 10 and 7 events found, the next priority is asked for 3; once the list is full the
        // loop stops.
        for (final Priority priority : Priority.values()) {
            if (priority != eventQuery.priority) {
                final int n = config.limit - queryEvents.size();
                if (n <= 0) {
                    break;
                }
                final EventBuilder builder = EventQuery.builder();
                builder.setEventId(eventQuery.eventId);
                if (priority == null) {
                    ViewManagerProvider.throwNullPointer("Null priority");
                    return null;
                }
                builder.priority = priority;
                builder.payload = eventQuery.payload;
                queryEvents.addAll(eventDatabase.queryEvents(sqLiteDatabase, builder.build(), n));
            }
        }
        final HashMap<Long, Set<MetadataEntry>> hashMap = new HashMap<>();
        final StringBuilder sb = new StringBuilder();
        // Builds the IN clause from the collected ids; for example, ids 4 and 9 give "event_id IN
        // (4,9)".
        sb.append("event_id IN (");
        for (int i = 0; i < queryEvents.size(); ++i) {
            sb.append(queryEvents.get(i).id);
            if (i < queryEvents.size() - 1) {
                sb.append(',');
            }
        }
        sb.append(')');
        final Cursor query = sqLiteDatabase.query("event_metadata", new String[] { "event_id", "name", "value" }, sb.toString(), null, null, null, null);
        // The cursor is closed in finally even if reading a row fails.
        try {
            while (query.moveToNext()) {
                final long eventId = query.getLong(0);
                Set<MetadataEntry> set;
                if ((set = hashMap.get(eventId)) == null) {
                    set = new HashSet<>();
                    hashMap.put(eventId, set);
                }
                set.add(new MetadataEntry(query.getString(1), query.getString(2)));
            }
        }
        finally {
            query.close();
        }
        // Events that have metadata rows are replaced in place, through the list iterator, by a
        // new StoredEvent carrying the merged metadata. Events without rows are left as they are.
        final ListIterator<StoredEvent> listIterator = queryEvents.listIterator();
        while (listIterator.hasNext()) {
            final StoredEvent storedEvent = listIterator.next();
            final long id = storedEvent.id;
            if (hashMap.containsKey(id)) {
                final EventMetadataBuilder builder = storedEvent.metadataHolder.toBuilder();
                for (final MetadataEntry metadataEntry : hashMap.get(id)) {
                    builder.add(metadataEntry.name, metadataEntry.value);
                }
                listIterator.set(new StoredEvent(id, storedEvent.query, builder.build()));
            }
        }
        return queryEvents;
    }

    @Override
    public Object execute() {
        final StorageRecord storageRecord = (StorageRecord)this.target;
        // Kind 8 deletes events by id; any other kind records dropped counts.
        switch (this.kind) {
            default: {
                // Each entry maps a key string to an Integer count, which is recorded as dropped
                // with reason INVALID_PAYLOD.
                for (final Map.Entry entry : (Set<Map.Entry>)((HashMap)this.payload).entrySet()) {
                    final EventDatabase eventStore = (EventDatabase)storageRecord.eventStore;
                    final long count = ((Integer)entry.getValue()).intValue();
                    final String key = (String)entry.getKey();
                    eventStore.recordDropped(count, DropReason.INVALID_PAYLOD, key);
                }
                return null;
            }
            case 8: {
                final Iterable iterable = (Iterable)this.payload;
                final EventDatabase database = (EventDatabase)storageRecord.database;
                Objects.requireNonNull(database);
                // The DELETE is compiled only for a non-empty id iterable.
                if (iterable.iterator().hasNext()) {
                    final String s = "DELETE FROM events WHERE _id in ".concat(EventDatabase.buildIdList(iterable));
                    database.getDatabase().compileStatement(s).execute();
                }
                return null;
            }
        }
    }

    /**
     * Launches the stored intent on completion; the task argument is not inspected.
     */
    @Override
    public void onComplete(final Task task) {
        ((ActivityResultLauncher)this.target).launch((Intent)this.payload);
    }

    @Override
    public Object compute(final ServiceLocator serviceLocator) {
        final String s = (String)this.target;
        // Kind 1 runs the delegate inside a trace section named by target. Any other kind builds
        // an InstallerInfo from target and the version read using the locator's Context.
        switch (this.kind) {
            default: {
                final String value = ((VersionSource)this.payload).extractVersion((Context)serviceLocator.getService(Context.class));
                return new InstallerInfo(s, value);
            }
            case 1: {
                final TraceHolder traceHolder = (TraceHolder)this.payload;
                try {
                    // endSection in finally keeps the trace section closed even when the delegate
                    // throws.
                    Trace.beginSection(s);
                    return traceHolder.delegate.compute(serviceLocator);
                }
                finally {
                    Trace.endSection();
                }
            }
        }
    }

    @Override
    public void onStateChanged(final TracingState tracingState, final boolean b) {
        final ReactHostImpl reactHostImpl = (ReactHostImpl)this.target;
        final ReactHostInspectorTarget reactHostInspectorTarget = (ReactHostInspectorTarget)this.payload;
        Window window = null;
        // Both enabled modes start a new observer, but only when frame recording is enabled. The
        // window is null if no activity is current. The observer is stored on the host so that
        // DISABLED can stop it later.
        switch (tracingState) {
            case ENABLED_IN_BACKGROUND_MODE:
            case ENABLED_IN_CDP_MODE: {
                if (InspectorFlags.getFrameRecordingEnabled()) {
                    final FrameTimingsObserver observer = new FrameTimingsObserver(b, new InspectorCallback(13, reactHostInspectorTarget));
                    final Activity activity = reactHostImpl.getCurrentActivity();
                    if (activity != null) {
                        window = activity.getWindow();
                    }
                    observer.setCurrentWindow(window);
                    observer.start();
                    reactHostImpl.frameTimingsObserver = observer;
                }
                break;
            }
            case DISABLED: {
                // Stops and clears any stored observer; having none is allowed.
                final FrameTimingsObserver observer = reactHostImpl.frameTimingsObserver;
                if (observer != null) {
                    observer.stop();
                }
                reactHostImpl.frameTimingsObserver = null;
                break;
            }
            // Any other tracing state is passed to ViewManagerProvider.throwIndexError.
            default: {
                ViewManagerProvider.throwIndexError();
            }
        }
    }

    /**
     * This constructor always sets kind 0 and does not store marker.
     */
    public SwitchingTask(final EventTarget target, final EventPayload payload, final Marker marker) {
        this.kind = 0;
        this.target = target;
        this.payload = payload;
    }

    public SwitchingTask(final Object target, final int kind, final Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }
}
