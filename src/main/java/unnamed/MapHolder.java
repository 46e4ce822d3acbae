/*
 * Each holder has its own raw LinkedHashMap, created with it and never replaced.
 */
package unnamed;

import java.util.LinkedHashMap;

/** Holds entries in insertion order. */
public class MapHolder {
    public final LinkedHashMap map = new LinkedHashMap();
}
