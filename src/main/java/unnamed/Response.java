/*
 * Groups one response's request, status code, headers and optional body in final fields set once
 * by the constructor, with no checks on any of them.
 */
package unnamed;

/** An HTTP response; body is null when there is none. */
public class Response {
    public final Request request;
    public final int code;
    public final Headers headers;
    public final ResponseBody body;

    public Response(Request request, int code, Headers headers, ResponseBody body) {
        this.request = request;
        this.code = code;
        this.headers = headers;
        this.body = body;
    }
}
