/*
 * parseFrom wraps the bytes in a new CodedReader and builds a GeneratedMessage from it, passing
 * decode errors on.
 */
package unnamed;

/** Parser held in PARSER; kind names the message it makes (4 is GeneratedMessage). */
public final class ParserCache {
    public final int kind;

    public ParserCache(int kind) {
        this.kind = kind;
    }

    public GeneratedMessage parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
        return new GeneratedMessage(new CodedReader(bytes));
    }
}
