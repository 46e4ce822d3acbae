package unnamed;

public interface TokenHandler { Object onToken(Task task); }
