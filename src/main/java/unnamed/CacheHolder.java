/*
 * A single CacheMap, created with the holder and never replaced.
 */
package unnamed;

/** Holds the pending requests; callers lock the holder around changes. */
public class CacheHolder {
    public final CacheMap cache = new CacheMap();
}
