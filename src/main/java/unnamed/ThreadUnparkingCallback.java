/*
 * Wakes a waiting thread when a result completes. complete unparks waitingThread unless the call
 * comes from that same thread.
 */
package unnamed;

import java.util.concurrent.locks.LockSupport;

import kotlin.jvm.internal.Intrinsics;

public final class ThreadUnparkingCallback extends AbstractWaiter
{
    public final Thread waitingThread;
    public final ResultListener listener;

    @Override
    public final void complete(final Object o) {
        // The completing thread is compared by identity, and the result argument is ignored.
        if (!Intrinsics.areEqual(Thread.currentThread(), this.waitingThread)) {
            LockSupport.unpark(this.waitingThread);
        }
    }

    public ThreadUnparkingCallback(final Owner owner, final Thread waitingThread, final ResultListener listener) {
        super(owner, true);
        this.waitingThread = waitingThread;
        this.listener = listener;
    }
}
