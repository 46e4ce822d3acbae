/*
 * A value type for a named type with its nullability.
 */
package unnamed;

/** A type by name, marked nullable or not; equal by both. */
public class KotlinType {
    public final String name;
    public final boolean nullable;

    public KotlinType(String name, boolean nullable) {
        this.name = name;
        this.nullable = nullable;
    }

    @Override
    public boolean equals(Object o) {
        // Both name and nullable must match, so String and String? differ.
        return o instanceof KotlinType && name.equals(((KotlinType) o).name) && nullable == ((KotlinType) o).nullable;
    }

    @Override
    public int hashCode() {
        // Mixes the flag into the name's hash, consistent with equals.
        return name.hashCode() * 31 + (nullable ? 1 : 0);
    }

    @Override
    public String toString() {
        // A nullable type prints with a trailing question mark, e.g. String?.
        return nullable ? name + "?" : name;
    }
}
