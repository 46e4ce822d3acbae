/*
 * Three no-argument hooks for an animation's start, end and cancellation.
 */
package unnamed;

/** Receives the start, end and cancel of an animation. */
public interface AnimationCallback {
    void onStart();

    void onEnd();

    void onCancel();
}
