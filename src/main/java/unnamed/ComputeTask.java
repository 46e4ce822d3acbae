package unnamed;

public interface ComputeTask { Object compute(ServiceLocator locator); }
