/*
 * An IndexRange whose values count up from start; for start 3, valueAt(2) returns 3 + 2 = 5.
 */
package unnamed;

/** A range whose value at index i is start + i. */
public final class SimpleRange extends IndexRange {
    public SimpleRange(int start, int length) {
        super(start, length);
    }

    @Override
    public Object valueAt(int index) {
        return start + index;
    }
}
