package unnamed;

public interface TaskHandle {}
