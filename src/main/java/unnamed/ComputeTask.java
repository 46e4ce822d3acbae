package unnamed;

/** Computes a value from the services the locator gives. */
public interface ComputeTask { Object compute(ServiceLocator locator); }
