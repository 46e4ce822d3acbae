package unnamed;

/** Tells whether an object is accepted. */
public interface ObjectFilter { boolean apply(Object o); }
