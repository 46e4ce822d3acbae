/*
 * One method turns the builder's state into the finished message.
 */
package unnamed;

/** Builder returned by newBuilderForType() and toBuilder(). */
public interface MessageBuilder {
    AbstractMessage build();
}
