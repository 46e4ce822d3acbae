/*
 * Accumulates name and value pairs in order and builds EventMetadata from them.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Builds an EventMetadata from the pairs it starts with and those added. */
public class EventMetadataBuilder {
    public final ArrayList<MetadataEntry> entries;

    public EventMetadataBuilder(List<MetadataEntry> entries) {
        // Copied so adds never change the list passed in.
        this.entries = new ArrayList<>(entries);
    }

    public void add(String name, String value) {
        entries.add(new MetadataEntry(name, value));
    }

    public EventMetadata build() {
        // Copied again so later adds do not alter a value already built.
        return new EventMetadata(new ArrayList<>(entries));
    }
}
