/*
 * Protocol buffer message with five kinds of fields: an int32 version (field 1), int32 flags
 * (field 2), an enum kind (field 3), two repeated int32 lists (fields 4 and 5) and a text (field
 * 6). The parsing constructor reads tags from a CodedReader, marks each present singular field in
 * bitField0, and re-encodes unrecognized data into unknownFields so that writeTo emits it again.
 * getSerializedSize computes and caches the total size and the packed byte lengths of both lists.
 * writeTo needs those lengths, so it calls getSerializedSize first.
 */
package unnamed;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class GeneratedMessage extends AbstractMessage {
    public static final ParserCache PARSER = new ParserCache(4);
    /**
     * Filled by the static block with version 1, flags 0, empty text, kind NONE and empty lists.
     */
    public static final GeneratedMessage DEFAULT_INSTANCE = new GeneratedMessage();

    public final ByteString unknownFields;
    /**
     * -1 means not yet computed; once set, getSerializedSize returns this cached value on every
     * later call.
     */
    public int memoizedSize = -1;
    public byte memoizedIsInitialized = -1;
    /**
     * Presence bits for singular fields: 0x1 version, 0x2 flags, 0x4 text, 0x8 kind. Only fields
     * whose bit is set are sized and written.
     */
    public int bitField0;

    public int version;
    public int flags;
    public List ids;
    public List otherIds;
    /**
     * Holds either a String (default "") or the ByteArrayByteString read from the wire. Sizing or
     * writing replaces a String with its UTF-8 bytes.
     */
    public Object text;
    public ClassIdKind kind;
    /**
     * Byte length of the packed ids payload, without its tag and length prefix, set by
     * getSerializedSize and read by writeTo.
     */
    public int idsMemoizedSize = -1;
    public int otherIdsMemoizedSize = -1;

    static {
        DEFAULT_INSTANCE.version = 1;
        GeneratedMessage.DEFAULT_INSTANCE.flags = 0;
        GeneratedMessage.DEFAULT_INSTANCE.text = "";
        GeneratedMessage.DEFAULT_INSTANCE.kind = ClassIdKind.NONE;
        final List emptyList = Collections.EMPTY_LIST;
        GeneratedMessage.DEFAULT_INSTANCE.ids = emptyList;
        GeneratedMessage.DEFAULT_INSTANCE.otherIds = emptyList;
    }

    /**
     * Defaults are set first, so fields absent from the input keep them: version 1, flags 0, empty
     * text, kind NONE and the shared empty lists.
     */
    public GeneratedMessage(final CodedReader codedReader) {
        try {
            this.version = 1;
            boolean done = false;
            this.flags = 0;
            this.text = "";
            this.kind = ClassIdKind.NONE;
            this.otherIds = this.ids = Collections.EMPTY_LIST;
            // Unknown fields and unrecognized enum numbers are written into this buffer through
            // codedWriter; the buffer becomes unknownFields when parsing ends or fails.
            final ByteOutput unknownFieldsOutput = new ByteOutput();
            final CodedWriter codedWriter = CodedWriter.newInstance(unknownFieldsOutput, 1);
            // 0x10 and 0x20 mark which repeated field already holds its own mutable list
            int mutableBits = 0;
            while (!done) {
                try {
                    try {
                        // A tag is the field number shifted left by 3, plus the wire type. For
                        // example, 8 is field 1 as a varint, 34 is field 4 length-delimited and 50
                        // is field 6 length-delimited. A tag of 0 means end of input.
                        final int tag = codedReader.readTag();
                        if (tag != 0) {
                            if (tag == 8) {
                                this.bitField0 |= 0x1;
                                this.version = codedReader.readInt32();
                                continue;
                            }
                            if (tag == 16) {
                                this.bitField0 |= 0x2;
                                this.flags = codedReader.readInt32();
                                continue;
                            }
                            if (tag == 24) {
                                final int number = codedReader.readInt32();
                                ClassIdKind kind;
                                // Numbers 0, 1 and 2 map to NONE, INTERNAL_TO_CLASS_ID and
                                // DESC_TO_CLASS_ID. Any other number, such as 7, is written back
                                // as tag 24 followed by varint 7 into unknown fields, and kind
                                // keeps its previous value.
                                if (number != 0) {
                                    if (number != 1) {
                                        if (number != 2) {
                                            kind = null;
                                        }
                                        else {
                                            kind = ClassIdKind.DESC_TO_CLASS_ID;
                                        }
                                    }
                                    else {
                                        kind = ClassIdKind.INTERNAL_TO_CLASS_ID;
                                    }
                                }
                                else {
                                    kind = ClassIdKind.NONE;
                                }
                                if (kind == null) {
                                    codedWriter.writeRawVarint32(tag);
                                    codedWriter.writeRawVarint32(number);
                                    continue;
                                }
                                this.bitField0 |= 0x8;
                                this.kind = kind;
                                continue;
                            }
                            if (tag == 32) {
                                // ids starts as the shared immutable empty list, so the first
                                // element replaces it with a new ArrayList and sets 0x10. Later
                                // elements, packed or unpacked, append to that same list.
                                if ((mutableBits & 0x10) != 0x10) {
                                    this.ids = new ArrayList<Object>();
                                    mutableBits |= 0x10;
                                }
                                this.ids.add(codedReader.readInt32());
                                continue;
                            }
                            if (tag == 34) {
                                // Packed form: the varint length becomes a temporary read limit,
                                // ints are read until the limit is reached, then the earlier limit
                                // is restored. A packed run of length 0 allocates no list.
                                final int oldLimit = codedReader.pushLimit(codedReader.readInt32());
                                if ((mutableBits & 0x10) != 0x10 && codedReader.getBytesUntilLimit() > 0) {
                                    this.ids = new ArrayList<Object>();
                                    mutableBits |= 0x10;
                                }
                                while (codedReader.getBytesUntilLimit() > 0) {
                                    this.ids.add(codedReader.readInt32());
                                }
                                codedReader.popLimit(oldLimit);
                                continue;
                            }
                            if (tag == 40) {
                                if ((mutableBits & 0x20) != 0x20) {
                                    this.otherIds = new ArrayList<Object>();
                                    mutableBits |= 0x20;
                                }
                                this.otherIds.add(codedReader.readInt32());
                                continue;
                            }
                            if (tag == 42) {
                                final int oldLimit = codedReader.pushLimit(codedReader.readInt32());
                                if ((mutableBits & 0x20) != 0x20 && codedReader.getBytesUntilLimit() > 0) {
                                    this.otherIds = new ArrayList<Object>();
                                    mutableBits |= 0x20;
                                }
                                while (codedReader.getBytesUntilLimit() > 0) {
                                    this.otherIds.add(codedReader.readInt32());
                                }
                                codedReader.popLimit(oldLimit);
                                continue;
                            }
                            if (tag == 50) {
                                final ByteArrayByteString readBytes = codedReader.readBytes();
                                this.bitField0 |= 0x4;
                                this.text = readBytes;
                                continue;
                            }
                            // skipField gets codedWriter so that the skipped field lands in
                            // unknownFields; a false result ends parsing the same way as tag 0.
                            if (codedReader.skipField(tag, codedWriter)) {
                                continue;
                            }
                        }
                        done = true;
                    }
                    catch (final InvalidProtocolBufferException ex) {
                        // The partially parsed message is attached so that callers can see what
                        // was read before the error; plain IOExceptions are wrapped and get the
                        // same treatment.
                        ex.unfinishedMessage = this;
                        throw ex;
                    }
                    catch (final IOException ex2) {
                        final InvalidProtocolBufferException ex = new InvalidProtocolBufferException(ex2.getMessage());
                        ex.unfinishedMessage = this;
                        throw ex;
                    }
                }
                catch (final Throwable t) {
                    // On any failure the lists are still frozen and unknownFields is still
                    // assigned before the exception leaves, so the final field is set on every
                    // path.
                    if ((mutableBits & 0x10) == 0x10) {
                        this.ids = Collections.unmodifiableList(this.ids);
                    }
                    if ((mutableBits & 0x20) == 0x20) {
                        this.otherIds = Collections.unmodifiableList(this.otherIds);
                    }
                    try {
                        codedWriter.flush();
                    }
                    catch (final IOException ex3) {}
                    finally {
                        this.unknownFields = unknownFieldsOutput.toByteString();
                    }
                    throw t;
                }
            }
            if ((mutableBits & 0x10) == 0x10) {
                this.ids = Collections.unmodifiableList(this.ids);
            }
            if ((mutableBits & 0x20) == 0x20) {
                this.otherIds = Collections.unmodifiableList(this.otherIds);
            }
            try {
                codedWriter.flush();
            }
            catch (final IOException ex3) {}
            finally {
                this.unknownFields = unknownFieldsOutput.toByteString();
            }
        }
        catch (final Throwable t) {
            // Every throwable from parsing, including InvalidProtocolBufferException, leaves
            // through here with its own type, not wrapped.
            throw rethrowUnchecked(t);
        }
    }

    @Override
    public final boolean isInitialized() {
        // No field is checked, so this always returns true and only caches 1.
        byte b = this.memoizedIsInitialized;
        if (b == 1) {
            return true;
        } else {
            this.memoizedIsInitialized = 1;
            return true;
        }
    }

    @Override
    public final int getSerializedSize() {
        int memoizedSize = this.memoizedSize;
        if (memoizedSize != -1) {
            return memoizedSize;
        }
        int size = 0;
        if ((this.bitField0 & 0x1) == 0x1) {
            size = CodedWriter.computeInt32Size(0x1, this.version);
        }
        if ((this.bitField0 & 0x2) == 0x2) {
            size += CodedWriter.computeInt32Size(0x2, this.flags);
        }
        if ((this.bitField0 & 0x8) == 0x8) {
            size += CodedWriter.computeEnumSize(0x3, this.kind.number);
        }
        // Both lists are sized as packed fields: the varint sizes of the elements are summed, then
        // a non-empty list adds one tag byte plus the varint size of that sum. For example, ids
        // [1, 300] gives 1 + 2 = 3 data bytes, plus 1 tag byte and 1 length byte, for 5 in all.
        int idsSize = 0;
        for (int i = 0; i < this.ids.size(); ++i) {
            idsSize += CodedWriter.computeInt32SizeNoTag((Integer)this.ids.get(i));
        }
        int sizeWithIds = size + idsSize;
        if (!this.ids.isEmpty()) {
            sizeWithIds++;
            sizeWithIds += CodedWriter.computeInt32SizeNoTag(idsSize);
        }
        // Stored even for an empty list, where it is 0, so writeTo never reads a stale length.
        this.idsMemoizedSize = idsSize;
        int otherIdsSize = 0;
        for (int i = 0; i < this.otherIds.size(); ++i) {
            otherIdsSize += CodedWriter.computeInt32SizeNoTag((Integer)this.otherIds.get(i));
        }
        int total = sizeWithIds + otherIdsSize;
        if (!this.otherIds.isEmpty()) {
            total++;
            total += CodedWriter.computeInt32SizeNoTag(otherIdsSize);
        }
        this.otherIdsMemoizedSize = otherIdsSize;
        if ((this.bitField0 & 0x4) == 0x4) {
            final Object text = this.text;
            ByteString bytes;
            // A String is encoded to UTF-8 once and replaced by the bytes, so later calls reuse
            // them. If UTF-8 is unavailable the method returns 0 and caches nothing.
            if (text instanceof String) {
                try {
                    bytes = new ByteArrayByteString(((String)text).getBytes("UTF-8"));
                }
                catch (UnsupportedEncodingException unsupportedEncodingException) {
                    Logger.warn("UTF-8 not supported?", unsupportedEncodingException);
                    return 0;
                }
                this.text = bytes;
            }
            else {
                bytes = (ByteString)text;
            }
            // Field 6 costs its tag, the varint of the byte count, and the bytes themselves; for
            // example, "abc" adds 1 + 1 + 3 = 5.
            final int tagSize = CodedWriter.computeTagSize(0x6);
            final int lengthSize = CodedWriter.computeLengthSize(bytes.size());
            total += bytes.size() + lengthSize + tagSize;
        }
        // Unknown field bytes are included because writeTo emits them at the end.
        return this.memoizedSize = this.unknownFields.size() + total;
    }

    @Override
    public final MessageBuilder newBuilderForType() {
        return GeneratedMessageBuilder.create();
    }

    @Override
    public final MessageBuilder toBuilder() {
        // The builder starts empty and mergeFrom copies this message's fields into it.
        final GeneratedMessageBuilder builder = GeneratedMessageBuilder.create();
        builder.mergeFrom(this);
        return builder;
    }

    @Override
    public final void writeTo(CodedWriter codedWriter) {
        // Must run first because it refreshes idsMemoizedSize and otherIdsMemoizedSize, which
        // are written below as length prefixes.
        this.getSerializedSize();
        if ((this.bitField0 & 0x1) == 0x1) {
            codedWriter.writeInt32(0x1, this.version);
        }
        if ((this.bitField0 & 0x2) == 0x2) {
            codedWriter.writeInt32(0x2, this.flags);
        }
        if ((this.bitField0 & 0x8) == 0x8) {
            codedWriter.writeEnum(0x3, this.kind.number);
        }
        if (this.ids.size() > 0) {
            // 0x22 is field 4 with wire type 2. The varints that follow must add up to exactly
            // idsMemoizedSize bytes.
            codedWriter.writeRawVarint32(0x22);
            codedWriter.writeRawVarint32(this.idsMemoizedSize);
        }
        // For an empty list both the prefix above and this loop write nothing, so an empty list
        // produces no bytes.
        for (int i = 0; i < this.ids.size(); ++i) {
            codedWriter.writeInt32NoTag((Integer)this.ids.get(i));
        }
        if (this.otherIds.size() > 0) {
            // 0x2A is field 5 with wire type 2, followed by otherIdsMemoizedSize as the byte
            // length.
            codedWriter.writeRawVarint32(0x2A);
            codedWriter.writeRawVarint32(this.otherIdsMemoizedSize);
        }
        for (int i = 0; i < this.otherIds.size(); ++i) {
            codedWriter.writeInt32NoTag((Integer)this.otherIds.get(i));
        }
        if ((this.bitField0 & 0x4) == 0x4) {
            final Object text = this.text;
            ByteString bytes;
            if (text instanceof String) {
                try {
                    bytes = new ByteArrayByteString(((String)text).getBytes("UTF-8"));
                }
                catch (final UnsupportedEncodingException ex) {
                    Logger.warn("UTF-8 not supported?", ex);
                    return;
                }
                this.text = bytes;
            }
            else {
                bytes = (ByteString)text;
            }
            // Field 6 with wire type 2, then the byte count and the raw bytes.
            codedWriter.writeTag(0x6, 0x2);
            codedWriter.writeRawVarint32(bytes.size());
            codedWriter.writeRawBytes(bytes);
        }
        // Unknown fields are emitted last, byte for byte as they were collected during parsing.
        codedWriter.writeRawBytes(this.unknownFields);
    }

    public GeneratedMessage() {
        // Only unknownFields is set here; the static block fills the remaining fields for
        // DEFAULT_INSTANCE.
        this.unknownFields = ByteString.EMPTY;
    }

    public GeneratedMessage(final GeneratedMessageBuilder generatedMessageBuilder) {
        // Only the builder's unknownFields is taken in this constructor.
        this.unknownFields = generatedMessageBuilder.unknownFields;
    }

    // Lets checked exceptions leave the parsing constructor undeclared
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(final Throwable thrown) throws T {
        // T is inferred as an unchecked type at the call site, so the cast has no runtime effect
        // and the original throwable propagates unchanged.
        throw (T) thrown;
    }
}
