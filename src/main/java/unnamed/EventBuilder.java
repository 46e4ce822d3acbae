/*
 * Collects an event id, priority and payload and passes them to a new EventQuery unchanged.
 */
package unnamed;

/** Builds an EventQuery. */
public class EventBuilder {
    public String eventId;
    public Priority priority;
    public String payload;

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public EventQuery build() {
        return new EventQuery(eventId, priority, payload);
    }
}
