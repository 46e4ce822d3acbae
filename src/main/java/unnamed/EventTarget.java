package unnamed;

/** The target of an event task. */
public interface EventTarget {}
