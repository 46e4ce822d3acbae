/*
 * Static string helpers: joining arbitrary values into one string and a prefix test that can
 * ignore letter case.
 */
package unnamed;

/**
 * String helpers used across the library.
 */
public final class Strings {
    /** The string forms of the parts, joined in order. */
    public static String format(Object... parts) {
        StringBuilder sb = new StringBuilder();
        for (Object part : parts) {
            // StringBuilder.append(Object) writes a null part as the text "null".
            sb.append(part);
        }
        return sb.toString();
    }

    /** Whether s starts with prefix; letter case only counts when caseSensitive is true. */
    public static boolean startsWith(String s, String prefix, boolean caseSensitive) {
        // regionMatches takes an ignoreCase flag, hence the negation; a prefix longer than s gives
        // false instead of throwing.
        return s.regionMatches(!caseSensitive, 0, prefix, 0, prefix.length());
    }
}
