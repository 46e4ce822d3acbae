/*
 * An abstract holder of a visibility's name and public-API flag; subclasses pass both in and
 * cannot change them.
 */
package unnamed;

/** A visibility modifier with its name and whether it is public API. */
public abstract class ModifierVisibility {
    public final String name;
    public final boolean isPublicApi;

    public ModifierVisibility(String name, boolean isPublicApi) {
        this.name = name;
        this.isPublicApi = isPublicApi;
    }

    public String getName() {
        return name;
    }
}
