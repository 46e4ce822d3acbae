/*
 * A value holder and parser for Content-Type strings.
 */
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

    /** Parses "type/subtype; charset=name"; throws IllegalArgumentException when there is no type/subtype. */
    public static MediaType parse(String value) {
        // Parameters follow the first ';', and the part before it must be exactly type/subtype.
        String[] params = value.split(";");
        // A limit of -1 keeps empty parts, so "text/" and "/html" fail the check below.
        String[] types = params[0].trim().split("/", -1);
        if (types.length != 2 || types[0].isEmpty() || types[1].isEmpty()) {
            throw new IllegalArgumentException("Not a media type: " + value);
        }
        String charset = null;
        for (int i = 1; i < params.length; i++) {
            String[] pair = params[i].split("=", 2);
            // Only a charset parameter is kept, with its name matched in any case and quotes
            // removed: text/html; charset="UTF-8" gives charset UTF-8, and a later charset wins.
            if (pair.length == 2 && pair[0].trim().equalsIgnoreCase("charset")) charset = pair[1].trim().replace("\"", "");
        }
        return new MediaType(types[0], types[1], charset);
    }
}
