/*
 * An unchecked exception carrying only a message string.
 */
package unnamed;

/** A failure described by its message. */
public class MessageException extends RuntimeException {
    public MessageException(String message) {
        super(message);
    }
}
