/*
 * Immutable view of one stored event: its row id, the query it was matched under and its metadata,
 * all set at construction.
 */
package unnamed;

/** A stored event: its row id, the query it is filed under and its metadata. */
public class StoredEvent {
    public final long id;
    public final EventQuery query;
    public final EventMetadata metadataHolder;

    public StoredEvent(long id, EventQuery query, EventMetadata metadataHolder) {
        this.id = id;
        this.query = query;
        this.metadataHolder = metadataHolder;
    }
}
