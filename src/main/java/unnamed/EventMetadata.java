/*
 * Wraps the list of pairs it was given; toBuilder starts a builder from a copy of those pairs.
 */
package unnamed;

import java.util.List;

/** An event's metadata as name and value pairs, in the order added. */
public class EventMetadata {
    public final List<MetadataEntry> entries;

    public EventMetadata(List<MetadataEntry> entries) {
        this.entries = entries;
    }

    public EventMetadataBuilder toBuilder() {
        return new EventMetadataBuilder(entries);
    }
}
