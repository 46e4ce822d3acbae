/*
 * Stores the owner and the constructor flag for subclasses, which receive the outcome through
 * complete.
 */
package unnamed;

/** Waits on behalf of its owner until complete is called with the result. */
public abstract class AbstractWaiter {
    public final Owner owner;
    /** The flag the subclass passes on construction. */
    public final boolean flag;

    public AbstractWaiter(Owner owner, boolean flag) {
        this.owner = owner;
        this.flag = flag;
    }

    public abstract void complete(Object result);
}
