/*
 * Adapts Android animator lifecycle events to an AnimationCallback. Start, end and cancel each
 * call the matching callback method, and the other events fall through to the adapter's empty
 * defaults. The view given to the constructor is held alongside the callback.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class AnimatorForwarder extends AnimatorListenerAdapter {
    public final AnimationCallback listener;
    public final View view;

    public AnimatorForwarder(AnimationCallback internalListener, View view) {
        this.listener = internalListener;
        this.view = view;
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
        this.listener.onCancel();
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        this.listener.onEnd();
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        this.listener.onStart();
    }
}
