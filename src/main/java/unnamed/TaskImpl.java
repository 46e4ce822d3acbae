/*
 * Keeps completion flags, the failure and the result as plain mutable fields, guarded by a shared
 * lock object.
 */
package unnamed;

/** A task's state; read and written under lock. */
public class TaskImpl implements Task, TaskHandle {
    public final Object lock = new Object();
    public boolean complete;
    public boolean canceled;
    public Exception exception;
    public Object result;
}
