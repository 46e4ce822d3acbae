package unnamed;

public interface TaskContinuation { Object onTaskComplete(TaskHandle task); }
