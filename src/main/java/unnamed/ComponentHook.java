package unnamed;

/** A hook registered with the component container. */
public interface ComponentHook {}
