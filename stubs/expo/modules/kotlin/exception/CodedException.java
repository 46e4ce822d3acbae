// Stand-in for Expo's CodedException (Expo is not rebuilt): an unchecked exception with message and cause.
package expo.modules.kotlin.exception;

/**
 * Has no error code, unlike Expo's CodedException.
 */
public class CodedException extends RuntimeException {
    public CodedException(String message, Throwable cause) {
        super(message, cause);
    }
}
