/*
 * Variances of a type projection, each holding the keyword text it prints as; INVARIANT prints as
 * an empty string, so only the bare type shows.
 */
package unnamed;

/** The variance of a type projection, printing as its keyword. */
public enum Variance {
    INVARIANT(""),
    IN_VARIANCE("in"),
    OUT_VARIANCE("out");

    public final String label;

    Variance(String label) {
        this.label = label;
    }

    @Override
    public String toString() {
        return label;
    }
}
