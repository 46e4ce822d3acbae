/*
 * Decodes protobuf wire data from an in-memory array, tracking a read position and a limit that
 * starts at the array's end. Callers read tags and then values in turn; pushLimit narrows the
 * limit to one length-delimited field and popLimit restores it, so nested reads cannot run past
 * their field. skipField copies an unrecognised field into a CodedWriter so it can be kept as
 * unknown fields. Any read that would pass the limit throws InvalidProtocolBufferException.
 */
package unnamed;

import java.util.Arrays;

/** Reads protobuf wire format from a byte array, up to the current limit. */
public final class CodedReader {
    public final byte[] buffer;
    public int position;
    public int limit;

    public CodedReader(byte[] buffer) {
        this.buffer = buffer;
        this.limit = buffer.length;
    }

    /** Returns the next tag, or 0 at the end of input. */
    public int readTag() throws InvalidProtocolBufferException {
        // A real tag always has a non-zero field number, so 0 can mark the end; the end is the
        // current limit, not necessarily the array's end.
        return position == limit ? 0 : readInt32();
    }

    /** Reads a varint of up to 10 bytes and keeps its low 32 bits. */
    public int readInt32() throws InvalidProtocolBufferException {
        return (int) readVarint();
    }

    public ByteArrayByteString readBytes() throws InvalidProtocolBufferException {
        return readRaw(readInt32());
    }

    /** Limits reading to the next byteLimit bytes and returns the old limit. */
    public int pushLimit(int byteLimit) throws InvalidProtocolBufferException {
        // byteLimit must fit within what remains before the current limit, so a nested limit never
        // extends an outer one.
        if (byteLimit < 0 || byteLimit > limit - position) {
            throw truncated();
        }
        int old = limit;
        limit = position + byteLimit;
        return old;
    }

    public int getBytesUntilLimit() {
        return limit - position;
    }

    /**
     * oldLimit must be the value pushLimit returned; pushes and pops nest, the innermost popped
     * first.
     */
    public void popLimit(int oldLimit) {
        limit = oldLimit;
    }

    /** Copies the field with this tag into writer; returns false on an end-group tag. */
    public boolean skipField(int tag, CodedWriter writer) throws InvalidProtocolBufferException {
        // The low three bits are the wire type, e.g. tag 18 is field 2 with type 2.
        int wireType = tag & 7;
        // Type 4 ends a group; the group loop below sees false and then checks that tag.
        if (wireType == 4) {
            return false;
        }
        if (wireType > 5) {
            throw new InvalidProtocolBufferException("Invalid wire type " + wireType);
        }
        // The tag is copied before its value so the writer receives a complete field.
        writer.writeRawVarint32(tag);
        if (wireType == 0) {
            writer.writeVarint(readVarint());
        } else if (wireType == 1 || wireType == 5) {
            // Type 1 is a fixed 8-byte value and type 5 a fixed 4-byte value.
            writer.writeRawBytes(readRaw(wireType == 1 ? 8 : 4));
        } else if (wireType == 2) {
            ByteString bytes = readBytes();
            // The length prefix is written again because readBytes consumed it.
            writer.writeRawVarint32(bytes.size());
            writer.writeRawBytes(bytes);
        } else {
            // Type 3 opens a group: its fields are copied recursively until an end-group tag, and
            // running out of input first is an error.
            int inner;
            do {
                inner = readTag();
                if (inner == 0) {
                    throw truncated();
                }
            } while (skipField(inner, writer));
            // An end-group tag has the same field number with type 4, one more than the start tag:
            // field 2's group opens with 19 and closes with 20.
            if (inner != tag + 1) {
                throw new InvalidProtocolBufferException("Mismatched end-group tag");
            }
            writer.writeRawVarint32(inner);
        }
        return true;
    }

    long readVarint() throws InvalidProtocolBufferException {
        long result = 0;
        // At most ten 7-bit groups are read, enough for 64 bits; a tenth byte that still has its
        // continuation bit set ends in the malformed-varint error.
        for (int shift = 0; shift < 64; shift += 7) {
            if (position == limit) {
                throw truncated();
            }
            byte b = buffer[position++];
            result |= (long) (b & 0x7F) << shift;
            // A non-negative byte has its high bit clear and is the last group; bytes AC 02 give
            // 0x2C | 2 << 7 = 300.
            if (b >= 0) {
                return result;
            }
        }
        throw new InvalidProtocolBufferException("Malformed varint");
    }

    ByteArrayByteString readRaw(int count) throws InvalidProtocolBufferException {
        // count is checked against the bytes before the limit, so a negative length from a corrupt
        // varint is rejected here.
        if (count < 0 || count > limit - position) {
            throw truncated();
        }
        position += count;
        // The range is copied, so the result does not share this reader's buffer.
        return new ByteArrayByteString(Arrays.copyOfRange(buffer, position - count, position));
    }

    private static InvalidProtocolBufferException truncated() {
        return new InvalidProtocolBufferException("Input ended in the middle of a field");
    }
}
