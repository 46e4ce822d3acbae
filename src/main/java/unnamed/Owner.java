package unnamed;

/** The object a handler or waiter belongs to. */
public interface Owner {
}
