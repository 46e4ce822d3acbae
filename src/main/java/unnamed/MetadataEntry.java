/*
 * An immutable name and value pair with value equality.
 */
package unnamed;

import java.util.Objects;

/** One metadata name and value pair; pairs are equal when both parts are. */
public final class MetadataEntry {
    public final String name;
    public final String value;

    public MetadataEntry(String name, String value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public boolean equals(Object o) {
        // Objects.equals lets either part be null, so two pairs with the same name and null values
        // are equal.
        return o instanceof MetadataEntry e && Objects.equals(name, e.name) && Objects.equals(value, e.value);
    }

    @Override
    public int hashCode() {
        // Hashes the same two parts, keeping hashCode consistent with equals.
        return Objects.hash(name, value);
    }
}
