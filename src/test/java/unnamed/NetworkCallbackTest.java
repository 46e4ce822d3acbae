/*
 * Drives NetworkCallback against a NetworkingModule whose context records every event sent, and
 * checks the exact sequence of events for each response type, body encoding and failure. Every
 * callback is for request id 1, which must be registered in the module first; a finished or failed
 * response removes it again unless the module is shutting down.
 */
package unnamed;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.modules.network.NetworkingModule;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.Set;
import java.util.zip.GZIPOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NetworkCallbackTest {
    /**
     * The expected first event for a 200 response with no headers; it reports the URL of the
     * response's request, not the URL given to the callback.
     */
    private static final String RECEIVED = "didReceiveNetworkResponse=[1, 200, {}, http://host/b], ";
    private static final String DONE = "didCompleteNetworkResponse=[1]]";

    private final ReactApplicationContext context = new ReactApplicationContext();
    private final NetworkingModule module = new NetworkingModule(context);

    private NetworkCallback callback(String responseType, boolean incremental) {
        // Registers id 1 first, because completion removes it and the tests then assert an empty
        // set.
        module.requestIds.add(1);
        return new NetworkCallback(module, 1, context, "http://host/a", responseType, incremental);
    }

    /** The events sent for a 200 response to the method; headers are name/value pairs. */
    private String respond(String responseType, boolean incremental, String method, ResponseBody body, String... headers) {
        // Clearing the events first leaves only this response's events in the returned string.
        context.events.clear();
        callback(responseType, incremental).onResponse(null,
                new Response(new Request(new RequestUrl("http://host/b"), method), 200, new Headers(headers), body));
        return context.events.toString();
    }

    private static ResponseBody body(byte[] bytes) {
        // ByteArrayInputStream::read fits Source's read method; the body has no media type, and
        // its length is the byte count.
        return new ResponseBody(new ByteArrayInputStream(bytes)::read, null, bytes.length);
    }

    private static byte[] gzip(byte[] bytes) throws IOException {
        var out = new ByteArrayOutputStream();
        // Closing the GZIP stream writes its trailer, so the bytes are taken only after the try
        // block ends.
        try (var gz = new GZIPOutputStream(out)) { gz.write(bytes); }
        return out.toByteArray();
    }

    @Test public void textResponseSendsItsEventsInOrderAndUnregisters() {
        // Headers with the same name are merged in first-seen order, 1 and 3 becoming "1, 3", and
        // a body with no content type is read as UTF-8.
        assertEquals("[didReceiveNetworkResponse=[1, 200, {X-A=1, 3, x-b=2}, http://host/b], "
                + "didReceiveNetworkData=[1, héllo], " + DONE,
                respond("text", false, "GET", body("héllo".getBytes(UTF_8)), "X-A", "1", "x-b", "2", "X-A", "3"));
        // A completed response unregisters its request id.
        assertEquals(Set.of(), module.requestIds);
    }

    @Test public void gzipBodyIsUnpackedAndReadByItsContentType() throws IOException {
        // The encoding name matches regardless of case, and the unpacked bytes are decoded with
        // the charset from Content-Type.
        respond("text", false, "GET", body(gzip("héllo".getBytes(ISO_8859_1))),
                "content-encoding", "GZIP", "Content-Type", "text/plain; charset=ISO-8859-1");
        // Index 1 is the data event, since the received-response event always comes first.
        assertEquals("didReceiveNetworkData=[1, héllo]", context.events.get(1).toString());
        // an unparsable Content-Type is passed over
        respond("base64", false, "GET", body(gzip(new byte[] {1, 2, 3})), "Content-Encoding", "gzip", "Content-Type", "bogus");
        // The base64 form of bytes 1, 2, 3 is "AQID".
        assertEquals("didReceiveNetworkData=[1, AQID]", context.events.get(1).toString());
    }

    @Test public void blobGoesToARegisteredHandlerElseSendsEmptyText() {
        // Without a registered handler a blob sends empty data; once a handler is added, its
        // result is sent instead.
        assertEquals("[" + RECEIVED + "didReceiveNetworkData=[1, ], " + DONE, respond("blob", false, "GET", body(new byte[3])));
        module.responseHandlers.add(bytes -> "blob of " + bytes.length);
        assertEquals("[" + RECEIVED + "didReceiveNetworkData=[1, blob of 3], " + DONE, respond("blob", false, "GET", body(new byte[3])));
    }

    @Test public void incrementalTextSendsProgressThenCompletion() {
        // Incremental mode sends the text in a progress event, with 5 and 5 for this 5-byte body,
        // followed by the completion event.
        assertEquals("[" + RECEIVED + "didReceiveNetworkIncrementalData=[1, hello, 5, 5], " + DONE,
                respond("text", true, "GET", body("hello".getBytes(UTF_8))));
    }

    @Test public void nullBodyAndFailedReadsAreReported() {
        // A null body sends a failure event with the flag false and neither data nor completion.
        assertEquals("[" + RECEIVED + "didFailNetworkResponse=[1, Response body is null, false]]", respond("text", false, "GET", null));
        var failing = new ResponseBody((b, off, len) -> { throw new SocketTimeoutException("timed out"); }, null, 4);
        // A read that times out sends a failure flagged true, yet empty data and completion still
        // follow.
        assertEquals("[" + RECEIVED + "didFailNetworkResponse=[1, timed out, true], didReceiveNetworkData=[1, ], " + DONE,
                respond("text", false, "GET", failing));
        // For HEAD the body is not read, so the failing body causes no failure event.
        assertEquals("[" + RECEIVED + "didReceiveNetworkData=[1, ], " + DONE, respond("text", false, "HEAD", failing));
    }

    @Test public void onFailureSendsTheMessageOrTheExceptionsName() {
        callback("text", false).onFailure(null, new SocketTimeoutException("timeout"));
        callback("text", false).onFailure(null, new IOException());
        // A timeout sends its own message flagged true; an exception without a message sends a
        // fixed text with its simple class name, flagged false.
        assertEquals("[didFailNetworkResponse=[1, timeout, true], didFailNetworkResponse=[1, Error while executing request: IOException, false]]", context.events.toString());
        // Both failures unregister the request id.
        assertEquals(Set.of(), module.requestIds);
    }

    @Test public void nothingIsSentWhileShuttingDown() {
        module.shuttingDown = true;
        respond("text", false, "GET", body(new byte[1]));
        callback("text", false).onFailure(null, new IOException("x"));
        assertEquals("[]", context.events.toString());
        // While shutting down, nothing is sent and id 1 stays registered.
        assertEquals(Set.of(1), module.requestIds);
    }
}
