/*
 * Base for type projections whose equality, hash code and text are derived from three abstract
 * accessors that subclasses supply: variance, type and the star flag.
 */
package unnamed;

public abstract class TypeProjection
{
    @Override
    public final boolean equals(final Object o) {
        if (this != o) {
            if (!(o instanceof TypeProjection)) {
                return false;
            }
            final TypeProjection typeProjection = (TypeProjection)o;
            // Two projections are equal only when the star flag, the variance and the type all
            // match.
            if (this.isStarProjection() != typeProjection.isStarProjection()) {
                return false;
            }
            if (this.getVariance() != typeProjection.getVariance()) {
                return false;
            }
            return this.getType().equals(typeProjection.getType());
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A nullable type adds constant 19 in place of the type's hash, even for star projections,
        // since that check comes first. A non-nullable star projection adds 17. For example, a
        // variance hash h with a nullable type gives h * 31 + 19.
        final int hashCode = this.getVariance().hashCode();
        if (TypeUtils.isNullable(this.getType())) {
            return hashCode * 31 + 19;
        }
        int n = 17;
        if (!this.isStarProjection()) {
            n = this.getType().hashCode();
        }
        return hashCode * 31 + n;
    }

    @Override
    public final String toString() {
        // Star projections print as "*", invariant ones as the bare type, and others as the
        // variance, a space, then the type.
        if (this.isStarProjection()) {
            return "*";
        }
        if (this.getVariance() == Variance.INVARIANT) {
            return this.getType().toString();
        }
        return this.getVariance() + " " + this.getType();
    }

    public abstract Variance getVariance();

    public abstract KotlinType getType();

    public abstract boolean isStarProjection();

    public abstract TypeProjection substitute(final TypeSubstitutor substitutor);
}
