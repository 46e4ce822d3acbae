/*
 * Declaration order fixes the ordinals, Init at 0 and Failure at 3.
 */
package unnamed;

/** The states of a BridgelessAtomicRef. */
public enum InitState {
    Init,
    Creating,
    Success,
    Failure
}
