/*
 * Handles the outcome of one HTTP call for a React Native networking request. On failure or
 * response it first checks the module's shuttingDown flag, then removes the request id from the
 * module and emits events through RequestEvents. A response is announced with its status and
 * headers and may be un-gzipped. It is then delivered in one way: a registered handler for blob
 * responses, incremental reading for text with progress, or a single text or base64 payload, each
 * followed by a completion event.
 */
package unnamed;

import android.util.Base64;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.modules.network.NetworkingModule;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

/**
 * Bridges HTTP callbacks to React Native request events.
 * Notifies JS when response data arrives, whether it is text, base64,
 * blob, or read with progress updates.
 */
final public class NetworkCallback implements Callback {
    public final NetworkingModule module;
    public final int requestId;
    public final ReactApplicationContext reactContext;
    public final String url;
    public final String responseType;
    /**
     * Has an effect only when responseType is "text".
     */
    public final boolean incrementalUpdates;


    public NetworkCallback(NetworkingModule module, int requestId, ReactApplicationContext context, String url, String responseType, boolean incrementalUpdates) {
        this.module = module;
        this.requestId = requestId;
        this.reactContext = context;
        this.url = url;
        this.responseType = responseType;
        this.incrementalUpdates = incrementalUpdates;
    }

    @Override public final void onFailure( Call call, IOException exception ) {
        // While the module is shutting down, the request is neither removed nor reported.
        if ( module.shuttingDown ) return;

        module.removeRequest( requestId );

        var message = exception.getMessage();
        // An exception without a message gets a fallback that names its class, e.g. "Error while
        // executing request: SocketTimeoutException".
        if ( message == null ) message = "Error while executing request: " + exception.getClass().getSimpleName();

        RequestEvents.onError( this.reactContext, this.requestId, this.url, message, exception );
    }

    @Override public final void onResponse( Call call, Response response ) {
        var headers = response.headers;
        var body = response.body;
        var request = response.request;

        if ( module.shuttingDown ) return;

        module.removeRequest( requestId );

        var finalUrl = request.url.value;
        var statusCode = response.code;
        var responseHeaders = RequestEvents.extractHeaders( headers );
        // A missing body reports length 0 in the response-received event, which is emitted before
        // the null-body error below.
        var contentLength = body != null ? body.contentLength() : 0L;

        RequestEvents.emitResponseReceived( this.reactContext, this.requestId, this.url, finalUrl, statusCode, responseHeaders, contentLength );

        try {
            if ( body == null ) {
                RequestEvents.onError( this.reactContext, this.requestId, this.url, "Response body is null", null );
                return;
            }

            // Handle gzip decompression
            String contentEncoding = headers.get( "Content-Encoding" );

            // The decompressed body is built with length -1, so completion events for gzip
            // responses report -1 rather than the wire length; a malformed Content-Type is ignored
            // and the media type stays null.
            if ( "gzip".equalsIgnoreCase( contentEncoding ) ) {
                GzipSource gzipSource = new GzipSource( body.source() );

                String contentType = headers.get( "Content-Type" );
                MediaType mediaType = null;

                if ( contentType != null ) {
                    try {
                        mediaType = MediaType.parse( contentType );
                    } catch ( IllegalArgumentException ignored ) {}
                }

                RealBufferedSource source = new RealBufferedSource( gzipSource );

                body = new ResponseBody( source, mediaType, -1 );
            }

            boolean processedByHandler = false;
            // The test looks only at responseType, so for blob responses the first registered
            // handler is used; with no handlers the loop does nothing and a blob continues to the
            // paths below.
            for ( var handler : this.module.responseHandlers ) {
                // Registered handlers take over blob responses
                if ( this.responseType.equals( "blob" ) ) {
                    byte[] bytes = body.bytes();
                    // The bytes are read once and passed both raw and as the handler's result.
                    RequestEvents.emitBlobData( this.reactContext, this.requestId, this.url, handler.handle( bytes ), bytes );

                    RequestEvents.emitRequestCompleted( this.reactContext, this.requestId, this.url, body.contentLength() );
                    processedByHandler = true;
                    break;
                }
            }

            if ( processedByHandler ) return;

            boolean useIncrementalUpdates = this.incrementalUpdates;
            boolean isText = Intrinsics.areEqual( this.responseType, "text" );

            if ( useIncrementalUpdates && isText ) {
                this.module.readWithProgress( this.requestId, this.url, body );

                RequestEvents.emitRequestCompleted( this.reactContext, this.requestId, this.url, body.contentLength() );
                return;
            }

            // Types other than text and base64 leave the payload as the empty string.
            String responseData = "";
            if ( isText ) {
                try { responseData = body.string(); }
                catch ( IOException e ) {
                    // A read error on a HEAD request is silent; otherwise it is reported, yet
                    // execution continues and still emits empty text data and a completion event.
                    if ( ! Intrinsics.areEqual( request.method, "HEAD" ) )
                        RequestEvents.onError( this.reactContext, this.requestId, this.url, e.getMessage(), e );
                }
            }
            else if ( Intrinsics.areEqual( this.responseType, "base64" ) ) {
                byte[] bytes = body.bytes();
                // NO_WRAP keeps the encoded string on one line, without newline characters.
                responseData = Base64.encodeToString( bytes, Base64.NO_WRAP );
            }

            RequestEvents.emitTextData( this.reactContext, this.requestId, this.url, responseData, this.responseType );
            RequestEvents.emitRequestCompleted( this.reactContext, this.requestId, this.url, body.contentLength() );
        } catch ( IOException e ) {
            // An IOException while reading the body ends with an error event and no completion
            // event.
            RequestEvents.onError( this.reactContext, this.requestId, this.url, e.getMessage(), e );
        } catch ( OutOfMemoryError oom ) {
            // Running out of memory is reported with a fixed message and no exception object.
            RequestEvents.onError( this.reactContext, this.requestId, this.url, "Out of memory while processing network response", null );
        }
    }

}
