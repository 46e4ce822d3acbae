/*
 * Every message reports whether it is ready and its encoded size, writes itself to a CodedWriter,
 * and hands out builders.
 */
package unnamed;

/** Base of the messages: size, serialization and builders. */
public abstract class AbstractMessage {
    public abstract boolean isInitialized();

    public abstract int getSerializedSize();

    public abstract MessageBuilder newBuilderForType();

    public abstract MessageBuilder toBuilder();

    public abstract void writeTo(CodedWriter codedWriter);
}
