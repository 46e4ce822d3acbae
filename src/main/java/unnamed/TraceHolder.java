/*
 * Wraps one ComputeTask in a final field set by the constructor.
 */
package unnamed;

/** The task run inside a trace section. */
public class TraceHolder {
    public final ComputeTask delegate;

    public TraceHolder(ComputeTask delegate) {
        this.delegate = delegate;
    }
}
