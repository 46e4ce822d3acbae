/*
 * Holds mutable copies of a GeneratedMessage's fields, plus bitField0, which records which scalar
 * fields have been set. mergeFrom folds a message in, and build freezes the state into a new
 * message.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Builds a GeneratedMessage; the fields and presence bits mirror the message's. */
public final class GeneratedMessageBuilder implements MessageBuilder {
    public int bitField0;
    /**
     * Defaults for unset fields: version 1, kind NONE, empty text.
     */
    public int version = 1;
    public int flags;
    public ClassIdKind kind = ClassIdKind.NONE;
    public List ids = new ArrayList();
    public List otherIds = new ArrayList();
    public Object text = "";
    public ByteString unknownFields = ByteString.EMPTY;

    public static GeneratedMessageBuilder create() {
        return new GeneratedMessageBuilder();
    }

    /** Takes each field whose presence bit is set; appends the lists and unknown fields. */
    public GeneratedMessageBuilder mergeFrom(GeneratedMessage message) {
        // Bits 0x1, 0x2, 0x4 and 0x8 mark version, flags, text and kind; a message with bitField0
        // 5 gives up only version and text.
        if ((message.bitField0 & 0x1) != 0) {
            version = message.version;
        }
        if ((message.bitField0 & 0x2) != 0) {
            flags = message.flags;
        }
        if ((message.bitField0 & 0x4) != 0) {
            text = message.text;
        }
        if ((message.bitField0 & 0x8) != 0) {
            kind = message.kind;
        }
        // OR keeps bits set earlier, so a field once set stays marked.
        bitField0 |= message.bitField0;
        ids.addAll(message.ids);
        otherIds.addAll(message.otherIds);
        // Unknown fields are concatenated with the builder's bytes first, so later merges follow
        // earlier ones.
        ByteOutput out = new ByteOutput();
        out.writeBytes(unknownFields.bytes);
        out.writeBytes(message.unknownFields.bytes);
        unknownFields = out.toByteString();
        return this;
    }

    @Override
    public GeneratedMessage build() {
        GeneratedMessage message = new GeneratedMessage(this);
        message.bitField0 = bitField0;
        message.version = version;
        message.flags = flags;
        message.kind = kind;
        // List.copyOf gives unmodifiable lists, so later changes to the builder do not reach the
        // message.
        message.ids = List.copyOf(ids);
        message.otherIds = List.copyOf(otherIds);
        message.text = text;
        return message;
    }
}
