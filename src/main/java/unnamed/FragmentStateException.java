/*
 * Unchecked, so callers need not declare it; it carries only a message.
 */
package unnamed;

/** A fragment in the wrong state. */
public class FragmentStateException extends RuntimeException {
    public FragmentStateException(String message) {
        super(message);
    }
}
