/*
 * Abstract start-and-length range whose subclasses supply a value for each index; the static
 * helpers build SimpleRange instances.
 */
package unnamed;

public abstract class IndexRange {
    public final int length;
    public final int start;

    public IndexRange(int start, int length) {
        this.start = start;
        this.length = length;
    }

    public abstract Object valueAt(int index);

    /**
     * Passes the end index of other (start plus length) as the first SimpleRange argument and 1 as
     * the second.
     */
    public static SimpleRange combine(IndexRange other) {
        int start = other.start;
        int end = start + other.length;
        return new SimpleRange(end, 1);
    }

    public static SimpleRange empty() {
        return new SimpleRange(0, 1);
    }
}
