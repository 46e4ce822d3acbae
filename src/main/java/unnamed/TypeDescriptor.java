/*
 * Names a type with a single string, and toString returns exactly that name.
 */
package unnamed;

/** Describes a type by its name. */
public final class TypeDescriptor {
    public final String name;

    public TypeDescriptor(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
