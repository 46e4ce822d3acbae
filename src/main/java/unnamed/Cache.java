/*
 * Pairs an ordered, duplicate-free set of pending keys with a Writer that appends each change to
 * an output stream.
 */
package unnamed;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.LinkedHashSet;
import java.util.Set;

/** A cache whose changes go through its writer; index holds the keys still pending. */
public class Cache {
    public final Writer writer;
    public final Set<Integer> index = new LinkedHashSet<>();

    public Cache(OutputStream out) {
        this.writer = new Writer(out);
    }

    /** Writes (key, code) records to its output stream. */
    public static final class Writer {
        public final DataOutputStream out;

        public Writer(OutputStream out) {
            this.out = new DataOutputStream(out);
        }

        /**
         * Each record is 8 bytes, key then code, each a big-endian int; flushing after every
         * record pushes it through to the stream before write returns.
         */
        public void write(int key, int code) throws IOException {
            out.writeInt(key);
            out.writeInt(code);
            out.flush();
        }
    }
}
