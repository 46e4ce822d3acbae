package unnamed;

/** A task run for its effect on the store. */
public interface ExecutableTask { Object execute(); }
