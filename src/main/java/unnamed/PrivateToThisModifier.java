/*
 * A single shared visibility modifier instance. Its getName returns a fixed display string instead
 * of the name passed to the constructor.
 */
package unnamed;

public final class PrivateToThisModifier extends ModifierVisibility {
    public static final PrivateToThisModifier PRIVATE_TO_THIS = new PrivateToThisModifier("private_to_this", false);

    public PrivateToThisModifier(String name, boolean isPublicApi) {
        super(name, isPublicApi);
    }

    @Override
    public final String getName() {
        return "private/*private to this*/";
    }
}
