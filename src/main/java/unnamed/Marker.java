package unnamed;

/** Marks the three-argument form of an event task. */
public interface Marker {}
