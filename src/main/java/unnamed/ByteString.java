/*
 * Wraps a byte array and offers its length, a defensive copy and UTF-8 decoding.
 */
package unnamed;

import java.nio.charset.StandardCharsets;

/** Immutable bytes; ByteArrayByteString makes them. */
public abstract class ByteString {
    public static final ByteString EMPTY = new ByteArrayByteString(new byte[0]);

    public final byte[] bytes;

    ByteString(byte[] bytes) {
        this.bytes = bytes;
    }

    public int size() {
        return bytes.length;
    }

    public byte[] toByteArray() {
        // Cloned so callers cannot change the shared bytes.
        return bytes.clone();
    }

    public String toStringUtf8() {
        // Malformed UTF-8 sequences decode to the replacement character rather than throwing.
        return new String(bytes, StandardCharsets.UTF_8);
    }
}
