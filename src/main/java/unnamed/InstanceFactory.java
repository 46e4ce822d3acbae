package unnamed;

public interface InstanceFactory { Object create(ComponentLookup container); }
