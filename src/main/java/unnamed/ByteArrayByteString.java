/*
 * The one concrete ByteString here, wrapping the array as given.
 */
package unnamed;

/** ByteString over a byte array, which it does not copy. */
public final class ByteArrayByteString extends ByteString {
    public ByteArrayByteString(byte[] bytes) {
        super(bytes);
    }
}
