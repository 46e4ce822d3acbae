package unnamed;

/** Creates a component from the container. */
public interface InstanceFactory { Object create(ComponentLookup container); }
