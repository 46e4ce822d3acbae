/*
 * Checks that GeneratedMessage parses wire bytes into typed fields, keeps bytes for fields it does
 * not know as raw unknown fields, and writes a fixed form back out. Inputs are built from int
 * tables, every write also checks the reported serialized size, and the tests cover round trips,
 * builder copies and input that is cut off.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GeneratedMessageTest {
    // Unknown fields as read: enum number 7, then fields 9 (varint), 10 (group), 11 (fixed32),
    // 12 (fixed64) and 13 (length-delimited)
    private static final int[] UNKNOWN = {0x18, 7, 0x48, 42, 0x53, 0x08, 1, 0x54, 0x5D, 1, 2, 3, 4,
            0x61, 1, 2, 3, 4, 5, 6, 7, 8, 0x6A, 1, 9};

    /**
     * Each int keeps only its low 8 bits, since ByteArrayOutputStream.write(int) does so (0xFF
     * becomes byte -1), and the parts are joined in order.
     */
    private static byte[] bytes(int[]... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int[] part : parts) {
            for (int b : part) {
                out.write(b);
            }
        }
        return out.toByteArray();
    }

    private static byte[] write(AbstractMessage message) throws Exception {
        ByteOutput out = new ByteOutput();
        CodedWriter writer = CodedWriter.newInstance(out, 4);
        message.writeTo(writer);
        // The writer may hold bytes in its own buffer until flush, so the size is read only after
        // flushing.
        writer.flush();
        // Every write in these tests also checks that getSerializedSize equals the number of bytes
        // written.
        assertEquals(message.getSerializedSize(), out.size());
        return out.toByteString().toByteArray();
    }

    /**
     * Starts with the hand-written prefix and appends UNKNOWN from index 4 onward, because its
     * first four values already appear inside that prefix.
     */
    private static GeneratedMessage sample() throws Exception {
        // version 2, flags -1 (10-byte varint), unknown kind 7, ids 5 unpacked and 6, 7 packed,
        // field 9, kind 2, otherIds 3, text "hi", then the other unknown fields
        return GeneratedMessage.PARSER.parseFrom(bytes(new int[] {0x08, 2,
                0x10, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 1, 0x18, 7, 0x20, 5,
                0x22, 2, 6, 7, 0x48, 42, 0x18, 2, 0x2A, 1, 3, 0x32, 2, 'h', 'i'},
                Arrays.copyOfRange(UNKNOWN, 4, UNKNOWN.length)));
    }

    @Test
    public void parsesAndWritesBack() throws Exception {
        GeneratedMessage m = sample();
        assertEquals(0xF, m.bitField0);
        assertEquals(2, m.version);
        assertEquals(-1, m.flags);
        assertEquals(ClassIdKind.DESC_TO_CLASS_ID, m.kind);
        assertEquals(List.of(5, 6, 7), m.ids);
        assertEquals(List.of(3), m.otherIds);
        assertEquals("hi", ((ByteString) m.text).toStringUtf8());
        assertArrayEquals(bytes(UNKNOWN), m.unknownFields.toByteArray());
        byte[] written = write(m);
        // The output order differs from the parsed input, so these expected bytes fix the layout
        // the writer produces, with all unknown fields at the end.
        assertArrayEquals(bytes(new int[] {0x08, 2,
                0x10, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 1, 0x18, 2,
                0x22, 3, 5, 6, 7, 0x2A, 1, 3, 0x32, 2, 'h', 'i'}, UNKNOWN), written);
        // Parsing the written bytes and writing them again must give identical bytes, so the
        // written form is stable.
        assertArrayEquals(written, write(GeneratedMessage.PARSER.parseFrom(written)));
    }

    @Test
    public void builderBuildsSameBytes() throws Exception {
        GeneratedMessage m = sample();
        // A rebuilt copy writes the same bytes, so toBuilder carries every field over, unknown
        // ones included; an empty message from a fresh builder writes zero bytes.
        assertArrayEquals(write(m), write(m.toBuilder().build()));
        assertEquals(0, write(m.newBuilderForType().build()).length);
    }

    @Test
    public void truncatedInputThrowsWithPartialMessage() {
        // The input is cut off partway through, yet the exception still carries a message holding
        // the fields read before the failure, and no unknown bytes.
        InvalidProtocolBufferException e = assertThrows(InvalidProtocolBufferException.class,
                () -> GeneratedMessage.PARSER.parseFrom(bytes(new int[] {0x08, 2, 0x20, 5, 0x32, 5, 'h'})));
        GeneratedMessage partial = (GeneratedMessage) e.unfinishedMessage;
        assertEquals(2, partial.version);
        assertEquals(List.of(5), partial.ids);
        assertEquals(0, partial.unknownFields.size());
        // A second malformed input must be rejected as well; its partial message is not checked.
        assertThrows(InvalidProtocolBufferException.class, () -> GeneratedMessage.PARSER.parseFrom(
                bytes(new int[] {0x08, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 1})));
    }
}
