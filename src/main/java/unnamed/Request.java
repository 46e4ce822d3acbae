/*
 * An immutable pair of a URL and a method string, both fixed at construction.
 */
package unnamed;

/** An HTTP request: its URL and method. */
public class Request {
    public final RequestUrl url;
    public final String method;

    public Request(RequestUrl url, String method) {
        this.url = url;
        this.method = method;
    }
}
