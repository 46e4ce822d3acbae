package unnamed;

/** The component container: the service registered for a type. */
public interface ServiceLocator { Object getService(Class<?> type); }
