/*
 * Subclasses decide what apply does with the Visitor they receive.
 */
package unnamed;

/** An operation a Visitor is applied to. */
public abstract class Operation {
    public abstract void apply(Visitor visitor);
}
