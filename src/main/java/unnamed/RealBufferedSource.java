/*
 * Wraps another Source's stream once in a BufferedInputStream, so small reads come from its
 * buffer; read may return fewer bytes than asked, or -1 at the end.
 */
package unnamed;

import java.io.BufferedInputStream;
import java.io.IOException;

/** Reads a source through a buffer. */
public class RealBufferedSource implements Source {
    private final BufferedInputStream in;

    public RealBufferedSource(Source source) {
        in = new BufferedInputStream(source.stream());
    }

    @Override public int read(byte[] b, int off, int len) throws IOException {
        return in.read(b, off, len);
    }
}
