package unnamed;

public interface Task {}
