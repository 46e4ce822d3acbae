/*
 * Keeps a reference back to its owner, fixed at construction.
 */
package unnamed;

/** The factory of a FactoryOwner. */
public final class FactoryImpl {
    public final FactoryOwner owner;

    public FactoryImpl(FactoryOwner owner) {
        this.owner = owner;
    }
}
