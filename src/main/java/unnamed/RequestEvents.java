/*
 * Turns network request outcomes into device events for JS, each sent as a list whose first
 * element is the request id. Separate methods cover the response head with its status and
 * flattened headers, text or blob data, completion, and failure. Event names are fixed constants,
 * so JS listeners must use the same strings.
 */
package unnamed;

import com.facebook.react.bridge.ReactApplicationContext;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

/** The request events sent to JS through the ReactApplicationContext, the request id first in each. */
public final class RequestEvents {
    public static final String RESPONSE_RECEIVED = "didReceiveNetworkResponse";
    public static final String DATA_RECEIVED = "didReceiveNetworkData";
    public static final String INCREMENTAL_DATA_RECEIVED = "didReceiveNetworkIncrementalData";
    public static final String REQUEST_COMPLETED = "didCompleteNetworkResponse";
    public static final String REQUEST_FAILED = "didFailNetworkResponse";

    /** Sends the message and whether the exception (may be null) was a timeout. */
    public static void onError(ReactApplicationContext context, int requestId, String url, String message, IOException exception) {
        // The third element is true only when the exception is a SocketTimeoutException; a null
        // exception gives false.
        context.emitDeviceEvent(REQUEST_FAILED, Arrays.asList(requestId, message, exception instanceof SocketTimeoutException));
    }

    /** The headers by name, in order; a repeated name's values are joined with ", ". */
    public static Map<String, String> extractHeaders(Headers headers) {
        Map<String, String> map = new LinkedHashMap<>();
        for (int i = 0; i < headers.namesAndValues.length; i += 2) {
            // Names merge only in exact case: Set-Cookie a then Set-Cookie b give "a, b", but
            // set-cookie stays a separate key.
            map.merge(headers.namesAndValues[i], headers.namesAndValues[i + 1], (a, b) -> a + ", " + b);
        }
        return map;
    }

    public static void emitResponseReceived(ReactApplicationContext context, int requestId, String url, String finalUrl, int statusCode, Map<String, String> headers, long contentLength) {
        // The list order is id, status, headers, then finalUrl.
        context.emitDeviceEvent(RESPONSE_RECEIVED, Arrays.asList(requestId, statusCode, headers, finalUrl));
    }

    public static void emitTextData(ReactApplicationContext context, int requestId, String url, String data, String responseType) {
        context.emitDeviceEvent(DATA_RECEIVED, Arrays.asList(requestId, data));
    }

    /** Sends the blob's description from the handler. */
    public static void emitBlobData(ReactApplicationContext context, int requestId, String url, Object description, byte[] bytes) {
        context.emitDeviceEvent(DATA_RECEIVED, Arrays.asList(requestId, description));
    }

    public static void emitRequestCompleted(ReactApplicationContext context, int requestId, String url, long contentLength) {
        // Only the id is sent.
        context.emitDeviceEvent(REQUEST_COMPLETED, Arrays.asList(requestId));
    }
}
