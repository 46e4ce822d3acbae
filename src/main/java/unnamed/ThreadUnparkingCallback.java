package unnamed;

import java.util.concurrent.locks.LockSupport;

public final class ThreadUnparkingCallback extends AbstractWaiter
{
    public final Thread waitingThread;
    public final ResultListener listener;

    @Override
    public final void complete(final Object o) {
        if (!ContentTypes.isSameThread(Thread.currentThread(), this.waitingThread)) {
            LockSupport.unpark(this.waitingThread);
        }
    }

    public ThreadUnparkingCallback(final Owner owner, final Thread waitingThread, final ResultListener listener) {
        super(owner, true);
        this.waitingThread = waitingThread;
        this.listener = listener;
    }
}
