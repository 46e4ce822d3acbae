package unnamed;

/** Listens for the result a waiter waits for. */
public interface ResultListener {
}
