/*
 * One shared MapHolder, empty when created; every user sees the same instance.
 */
package unnamed;

/** Shared default instances. */
public final class Defaults {
    public static final MapHolder empty = new MapHolder();
}
