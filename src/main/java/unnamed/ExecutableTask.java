package unnamed;

public interface ExecutableTask { Object execute(); }
