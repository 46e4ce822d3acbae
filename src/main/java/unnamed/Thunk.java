/*
 * Its single method returns an Object, so a lambda can stand in for it.
 */
package unnamed;

/** A function of no arguments. */
public interface Thunk {
    Object invoke();
}
