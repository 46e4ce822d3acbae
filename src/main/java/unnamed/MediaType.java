package unnamed;

/** A media type: type/subtype with an optional charset (null when none). */
public class MediaType {
    public final String type;
    public final String subtype;
    public final String charset;

    public MediaType(String type, String subtype, String charset) {
        this.type = type;
        this.subtype = subtype;
        this.charset = charset;
    }
}
