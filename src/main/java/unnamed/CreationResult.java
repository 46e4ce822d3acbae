/*
 * Three outcomes that a creation step can report.
 */
package unnamed;

public enum CreationResult {
    FINISHED,
    ALREADY_EXISTS,
    ERRORED
}
