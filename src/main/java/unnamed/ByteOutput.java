/*
 * Collects written bytes in memory and wraps a copy of them as a ByteString.
 */
package unnamed;

import java.io.ByteArrayOutputStream;

/** In-memory output that CodedWriter writes into. */
public final class ByteOutput extends ByteArrayOutputStream {
    public ByteString toByteString() {
        return new ByteArrayByteString(toByteArray());
    }
}
