package unnamed;

/** The payload of an event task. */
public interface EventPayload {}
