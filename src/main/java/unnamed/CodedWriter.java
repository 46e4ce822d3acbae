/*
 * Encodes protobuf fields into a fixed-size byte buffer that drains into a ByteOutput when full,
 * before raw byte runs, and on flush. The static compute methods give the byte counts that the
 * matching write methods produce, so a message can report its size before writing. Varints go out
 * seven bits at a time, low bits first.
 */
package unnamed;

import java.io.IOException;

/** Writes protobuf wire format through a buffer into a ByteOutput. */
public final class CodedWriter {
    public final ByteOutput output;
    public final byte[] buffer;
    public int position;

    private CodedWriter(ByteOutput output, int bufferSize) {
        this.output = output;
        this.buffer = new byte[bufferSize];
    }

    public static CodedWriter newInstance(ByteOutput output, int bufferSize) {
        return new CodedWriter(output, bufferSize);
    }

    /** Size of a varint; a negative value takes 10 bytes. */
    static int computeVarintSize(long value) {
        int size = 1;
        // Each extra 7-bit group adds a byte: 127 takes 1, 300 takes 2, and a sign-extended
        // negative takes 10.
        while ((value & ~0x7FL) != 0) {
            value >>>= 7;
            size++;
        }
        return size;
    }

    public static int computeTagSize(int field) {
        // Masked to unsigned so a large field number does not sign-extend to 10 bytes.
        return computeVarintSize((field << 3) & 0xFFFFFFFFL);
    }

    public static int computeInt32SizeNoTag(int value) {
        return computeVarintSize(value);
    }

    public static int computeInt32Size(int field, int value) {
        return computeTagSize(field) + computeInt32SizeNoTag(value);
    }

    public static int computeEnumSize(int field, int value) {
        return computeInt32Size(field, value);
    }

    public static int computeLengthSize(int length) {
        return computeVarintSize(length);
    }

    public void writeTag(int field, int wireType) {
        // A tag is the field number shifted past the three wire-type bits.
        writeRawVarint32(field << 3 | wireType);
    }

    public void writeInt32(int field, int value) {
        writeTag(field, 0);
        writeInt32NoTag(value);
    }

    public void writeEnum(int field, int value) {
        writeInt32(field, value);
    }

    /** A negative value is sign-extended and written as 10 bytes. */
    public void writeInt32NoTag(int value) {
        writeVarint(value);
    }

    /** Writes value as an unsigned 32-bit varint. */
    public void writeRawVarint32(int value) {
        writeVarint(value & 0xFFFFFFFFL);
    }

    void writeVarint(long value) {
        // The low 7 bits go out with the continuation bit set while more bits remain, so 300
        // becomes AC 02.
        while ((value & ~0x7FL) != 0) {
            writeRawByte((byte) (value & 0x7F | 0x80));
            value >>>= 7;
        }
        writeRawByte((byte) value);
    }

    void writeRawByte(byte b) {
        // A full buffer is drained first, so position never passes its length.
        if (position == buffer.length) {
            drain();
        }
        buffer[position++] = b;
    }

    public void writeRawBytes(ByteString bytes) {
        // Draining first keeps earlier buffered bytes ahead of these in the output.
        drain();
        output.writeBytes(bytes.bytes);
    }

    /** Writes the buffered bytes to the output. */
    public void flush() throws IOException {
        drain();
    }

    private void drain() {
        output.write(buffer, 0, position);
        // Resetting position lets the buffer be reused from the start.
        position = 0;
    }
}
