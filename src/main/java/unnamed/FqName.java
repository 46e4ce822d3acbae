/*
 * Value equality by the name string; hashCode uses the same string, so equal names hash alike in
 * sets and maps.
 */
package unnamed;

/** A fully qualified name, equal to another with the same name. */
public final class FqName {
    public final String name;

    public FqName(String name) {
        this.name = name;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof FqName && name.equals(((FqName) o).name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }
}
