/*
 * Static helper that reports a KotlinType's nullability by reading its nullable field.
 */
package unnamed;

/** Type helpers. */
public final class TypeUtils {
    public static boolean isNullable(KotlinType type) {
        return type.nullable;
    }
}
