package unnamed;

public interface ComponentHook {}
