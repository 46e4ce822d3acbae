package unnamed;

/** The value a key carries; keys compare by it. */
public interface Payload {
}
