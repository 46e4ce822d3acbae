package unnamed;

/** The context of a fetch request. */
public interface RequestContext {
}
