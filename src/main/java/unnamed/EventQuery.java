/*
 * An immutable key of a stored event; queryEvents matches all three fields, and a null payload
 * only matches a stored null.
 */
package unnamed;

/** What a stored event is filed under: its event id, priority and payload. */
public class EventQuery {
    public final String eventId;
    public final Priority priority;
    public final String payload;

    public EventQuery(String eventId, Priority priority, String payload) {
        this.eventId = eventId;
        this.priority = priority;
        this.payload = payload;
    }

    public static EventBuilder builder() {
        return new EventBuilder();
    }
}
