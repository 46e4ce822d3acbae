package unnamed;

/** The component container, looked up as a ServiceLocator. */
public interface ComponentLookup extends ServiceLocator {}
