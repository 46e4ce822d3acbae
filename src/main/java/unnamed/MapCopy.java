package unnamed;

import java.util.LinkedHashMap;

/** A MapHolder whose entries are copied from another MapHolder. */
final public class MapCopy extends MapHolder {
    /** Initializes a new MapHolder instance with the entries of {@code holder}. */
    public MapCopy(MapHolder holder) {
        // Entries are copied only after super() returns, so they are added into the map the base
        // class holds.
        super();

        LinkedHashMap source = holder.map;

        // Mappings are added in the source's iteration order; keys already present are
        // overwritten.
        this.map.putAll(source);
    }

    /** Initializes a new instance with the entries of the static
     * Defaults.empty instance. The argument is not used. */
    public MapCopy(int ignored) {
        this(Defaults.empty);
    }
}
