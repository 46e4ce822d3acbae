package unnamed;

/** Called when a token arrives for a task. */
public interface TokenHandler { Object onToken(Task task); }
