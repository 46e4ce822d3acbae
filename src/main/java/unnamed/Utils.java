/*
 * Reflection helper that builds an instance through a class's no-argument constructor, turning
 * checked reflection failures into unchecked ones.
 */
package unnamed;

/** Reflection helpers. */
public final class Utils {
    /** A new instance of type through its no-argument constructor. */
    public static Object createInstance(Class type) {
        try {
            return type.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            // Any ReflectiveOperationException, such as a missing constructor, is rethrown
            // unchecked with the original kept as its cause.
            throw new RuntimeException(e);
        }
    }
}
