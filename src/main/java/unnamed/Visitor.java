/*
 * Callback with two methods that both take an index and a scale; ModeDispatch picks which of them
 * to call.
 */
package unnamed;

/** Visited by an Operation with an index and a scale. */
public interface Visitor {
    void visitFirst(int index, double scale);

    void visitSecond(int index, double scale);
}
