package unnamed;

/** A value a BridgelessAtomicRef starts from. */
public interface InitialValue {
}
