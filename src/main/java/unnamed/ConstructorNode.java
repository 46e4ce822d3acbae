package unnamed;

/** A node of the type hierarchy ValueOps works on. */
public interface ConstructorNode {
}
