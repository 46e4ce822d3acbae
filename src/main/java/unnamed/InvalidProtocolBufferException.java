/*
 * Checked, being an IOException; unfinishedMessage stays null until something assigns it.
 */
package unnamed;

import java.io.IOException;

/** Thrown on truncated or malformed input; unfinishedMessage holds what was read before. */
public class InvalidProtocolBufferException extends IOException {
    public AbstractMessage unfinishedMessage;

    public InvalidProtocolBufferException(String message) {
        super(message);
    }
}
