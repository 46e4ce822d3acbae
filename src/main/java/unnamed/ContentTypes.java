package unnamed;

/**
 * Null-safe identity checks for content types and threads.
 */
public final class ContentTypes {
    /** True when both are null or the type names are equal. */
    public static boolean isType(String a, String b) {
        return Strings.isEqual(a, b);
    }

    /** True when both name the same thread, or both are null. */
    public static boolean isSameThread(Thread a, Thread b) {
        return Strings.isEqual(a, b);
    }
}
