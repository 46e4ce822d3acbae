/*
 * Wraps a request's URL string in one final field set by the constructor.
 */
package unnamed;

/** A request's URL. */
public class RequestUrl {
    public final String value;

    public RequestUrl(String value) {
        this.value = value;
    }
}
