package unnamed;

/** Gives the result of a completed task. */
public interface TaskContinuation { Object onTaskComplete(TaskHandle task); }
