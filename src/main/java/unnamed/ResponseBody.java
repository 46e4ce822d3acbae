/*
 * Pairs a byte Source with its media type and declared length. bytes() drains the source through
 * its InputStream view, and string() decodes those same bytes with the media type's charset.
 */
package unnamed;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/** A response body: its source, media type (may be null) and length (-1 when unknown). */
public class ResponseBody {
    private final Source source;
    private final MediaType mediaType;
    private final long contentLength;

    public ResponseBody(Source source, MediaType mediaType, long contentLength) {
        this.source = source;
        this.mediaType = mediaType;
        this.contentLength = contentLength;
    }

    public long contentLength() {
        return contentLength;
    }

    public Source source() {
        return source;
    }

    /** Reads the whole source. */
    public byte[] bytes() throws IOException {
        return source.stream().readAllBytes();
    }

    /** Reads the whole source as text in the media type's charset, UTF-8 when none. */
    public String string() throws IOException {
        // Falls back to UTF-8 both when there is no media type and when it names no charset; a
        // charset name Java does not know makes Charset.forName throw.
        String charset = mediaType != null ? mediaType.charset : null;
        return new String(bytes(), charset != null ? Charset.forName(charset) : StandardCharsets.UTF_8);
    }
}
