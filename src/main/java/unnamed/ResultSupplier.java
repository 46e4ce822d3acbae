package unnamed;

public interface ResultSupplier { void onComplete(Task task); }
