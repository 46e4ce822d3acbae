/*
 * An immutable pair of an int kind and an untyped target, fixed at construction.
 */
package unnamed;

/** The callback a FrameTimingsObserver is handed: a kind and its target. */
public class InspectorCallback {
    public final int kind;
    public final Object target;

    public InspectorCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
