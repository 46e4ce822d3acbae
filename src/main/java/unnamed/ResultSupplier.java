package unnamed;

/** Called when a task completes. */
public interface ResultSupplier { void onComplete(Task task); }
