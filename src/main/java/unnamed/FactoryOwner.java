/*
 * Holds a raw Class, set once at construction.
 */
package unnamed;

/** Owns a factory and names the type it creates. */
public class FactoryOwner {
    public final Class type;

    public FactoryOwner(Class type) {
        this.type = type;
    }
}
