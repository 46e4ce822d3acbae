package unnamed;

/** The handle a provider is made from. */
public interface FactoryHandle {}
