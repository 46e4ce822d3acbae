/*
 * Unchecked wrapper whose only content is the causing Throwable, handed to RuntimeException.
 */
package unnamed;

/** A task failed with a cause other than an IOException. */
public class TaskExecutionException extends RuntimeException {
    public TaskExecutionException(Throwable cause) {
        super(cause);
    }
}
