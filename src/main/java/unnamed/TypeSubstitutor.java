package unnamed;

/** Substitutes the types in a projection. */
public interface TypeSubstitutor {
}
