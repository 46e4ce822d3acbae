/*
 * Decompresses another Source lazily.
 */
package unnamed;

import java.io.IOException;
import java.util.zip.GZIPInputStream;

/** Reads a gzipped source unpacked; the gzip header is read on the first read. */
public class GzipSource implements Source {
    private final Source source;
    private GZIPInputStream in;

    public GzipSource(Source source) {
        this.source = source;
    }

    @Override public int read(byte[] b, int off, int len) throws IOException {
        // Creating GZIPInputStream reads the header, so it waits for the first read; later reads
        // reuse the same stream.
        if (in == null) in = new GZIPInputStream(source.stream());
        return in.read(b, off, len);
    }
}
