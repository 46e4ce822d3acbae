/*
 * Wraps one Payload as a key whose equality, hash code and string form all come from that payload.
 * Two instances holding equal payloads are therefore interchangeable in hash maps and sets.
 */
package unnamed;

public final class NormalClass extends KeyBase
{
    public final Payload value;

    @Override
    public final boolean equals(final Object o) {
        if (this != o) {
            if (o instanceof NormalClass) {
                return this.value.equals(((NormalClass)o).value);
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        return "NormalClass(value=" + this.value + ")";
    }

    public NormalClass(final Payload value) {
        super();
        this.value = value;
    }
}
