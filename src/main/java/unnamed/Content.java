package unnamed;

/** What a popup shows. */
public interface Content {
}
