package unnamed;

/** A task as its continuation sees it. */
public interface TaskHandle {}
