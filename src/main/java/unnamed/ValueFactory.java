/*
 * Single-method interface that produces an Object, so a lambda can supply it.
 */
package unnamed;

/** Creates the value a BridgelessAtomicRef holds. */
public interface ValueFactory {
    Object create();
}
