/*
 * Reduces a byte stream to one bulk read method, and stream() adapts it to an InputStream so
 * standard helpers such as readAllBytes can drain it.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * A readable stream of bytes; read works as InputStream.read(b, off, len) does, -1 at the end.
 * Any InputStream's read makes one: {@code Source s = in::read;}
 */
public interface Source {
    int read(byte[] b, int off, int len) throws IOException;

    /** This source as an InputStream. */
    default InputStream stream() {
        return new InputStream() {
            @Override public int read() throws IOException {
                byte[] one = new byte[1];
                // A single-byte read goes through a one-byte bulk read; masking with 0xff turns a
                // byte of -1 into 255, so it cannot be confused with end of stream.
                return Source.this.read(one, 0, 1) < 0 ? -1 : one[0] & 0xff;
            }

            @Override public int read(byte[] b, int off, int len) throws IOException {
                return Source.this.read(b, off, len);
            }
        };
    }
}
