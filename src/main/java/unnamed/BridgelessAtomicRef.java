/*
 * Holds a lazily created value behind a small state machine (Init, Creating, Success, Failure)
 * that is guarded by the object's monitor. In getOrCreate, only the caller that moves the state
 * out of Init runs the factory. Other callers wait on the monitor until the state leaves Creating,
 * then return the value or rethrow the stored failure message. reset puts back the
 * constructor-time value and Init, so creation can run again.
 */
package unnamed;

public final class BridgelessAtomicRef
{
    public volatile String errorMessage;
    public volatile Object value;
    public volatile InitState state;
    public final Object initialValue;

    /**
     * A null value is rejected with IllegalStateException, so a factory that returns null makes
     * getOrCreate throw here even after the state is set to Success.
     */
    public final synchronized Object getValue() {
        final Object value = this.value;
        if (value != null) {
            return value;
        }
        throw new IllegalStateException("Required value was null.");
    }

    /**
     * The given initial value becomes both the current value and the value that reset restores.
     */
    public BridgelessAtomicRef(final InitialValue initialValue) {
        super();
        this.value = initialValue;
        this.initialValue = this.value;
        this.state = InitState.Init;
        this.errorMessage = "";
    }

    public final synchronized Object peekValue() {
        return this.value;
    }

    public final synchronized void reset() {
        this.value = this.initialValue;
        this.state = InitState.Init;
        this.errorMessage = "";
    }

    /**
     * The factory runs outside the lock, so other callers are not blocked on the monitor while it
     * runs; they block in wait only if they see Creating.
     */
    public final Object getOrCreate(final ValueFactory valueFactory) {
        boolean init;
        synchronized (this) {
            if (this.state == InitState.Success) {
                return this.getValue();
            }
            if (this.state == InitState.Failure) {
                throw new RuntimeException("BridgelessAtomicRef: Failed to create object. Reason: " + this.errorMessage);
            }
            init = false;
            // Only the first caller to find Init (or a state left by reset) claims creation; a
            // caller that finds Creating falls through to the wait loop below.
            if (this.state != InitState.Creating) {
                this.state = InitState.Creating;
                init = true;
            }
        }
        if (init) {
            try {
                // The value is written before state turns Success under the lock, so threads woken
                // by notifyAll read the new value through getValue.
                this.value = valueFactory.create();
                synchronized (this) {
                    this.state = InitState.Success;
                    this.notifyAll();
                    return this.getValue();
                }
            }
            catch (final RuntimeException exception) {
                // On a RuntimeException this caller logs and returns null. Threads that were
                // waiting, and every later caller, instead get a RuntimeException carrying the
                // stored message.
                synchronized (this) {
                    this.state = InitState.Failure;
                    this.errorMessage = String.valueOf(exception.getMessage());
                    this.notifyAll();
                }
                Logger.warn("BridgelessAtomicRef: Failed to create object.", exception);
                return null;
            }
        }
        synchronized (this) {
            // An interrupt during wait is remembered and the thread keeps waiting until the state
            // leaves Creating; the interrupt flag is restored afterwards.
            boolean interrupted = false;
            while (this.state == InitState.Creating) {
                try {
                    this.wait();
                }
                catch (final InterruptedException ex) {
                    interrupted = true;
                }
            }
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
            if (this.state == InitState.Failure) {
                throw new RuntimeException("BridgelessAtomicRef: Failed to create object. Reason: " + this.errorMessage);
            }
            return this.getValue();
        }
    }
}
