package unnamed;

/** Base of the key classes. */
public abstract class KeyBase {
}
