/*
 * Stores names at even indexes, each followed by its value, and looks names up by a linear scan.
 */
package unnamed;

/** HTTP headers as name/value pairs, in order. */
public class Headers {
    public final String[] namesAndValues;

    public Headers(String... namesAndValues) {
        this.namesAndValues = namesAndValues;
    }

    /** The first value of the name, in any case, or null when absent. */
    public String get(String name) {
        for (int i = 0; i < namesAndValues.length; i += 2) {
            // Stepping by two visits names only; a repeated name returns its first value.
            if (namesAndValues[i].equalsIgnoreCase(name)) return namesAndValues[i + 1];
        }
        return null;
    }
}
