/*
 * An immutable holder of one int, fixed at construction.
 */
package unnamed;

/** How the event store is queried: limit caps a batch. */
public class QueryConfig {
    public final int limit;

    public QueryConfig(int limit) {
        this.limit = limit;
    }
}
