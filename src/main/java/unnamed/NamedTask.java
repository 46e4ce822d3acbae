/*
 * Subclasses implement call; name and cancelable are fixed at construction.
 */
package unnamed;

/** A task with a name; call runs it and returns a delay. */
public abstract class NamedTask {
    public final String name;
    public final boolean cancelable;

    public NamedTask(String name, boolean cancelable) {
        this.name = name;
        this.cancelable = cancelable;
    }

    public abstract long call();
}
