/*
 * Unchecked exception whose only payload is an int status code, with no message or cause.
 */
package unnamed;

/** A failure carrying a status code. */
public class StatusException extends RuntimeException {
    public final int status;

    public StatusException(int status) {
        this.status = status;
    }
}
