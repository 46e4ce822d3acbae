// Stand-in for React Native's NetworkingModule: the requests in flight, the registered response handlers,
// and reading a text body with progress events; the bridge to JS is not rebuilt.
package com.facebook.react.modules.network;

import com.facebook.react.bridge.ReactApplicationContext;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import unnamed.BlobResponseHandler;
import unnamed.RequestEvents;
import unnamed.ResponseBody;

public class NetworkingModule {
    public final ReactApplicationContext context;
    public boolean shuttingDown;
    public final List<BlobResponseHandler> responseHandlers = new ArrayList<>();
    public final Set<Integer> requestIds = new HashSet<>();

    public NetworkingModule(ReactApplicationContext context) {
        this.context = context;
    }

    public void removeRequest(int requestId) {
        requestIds.remove(requestId);
    }

    /** Sends the UTF-8 body in chunks, each with the bytes read so far and the total. */
    public void readWithProgress(int requestId, String url, ResponseBody body) throws IOException {
        Reader in = new InputStreamReader(body.source().stream(), StandardCharsets.UTF_8);
        char[] buffer = new char[8192];
        long read = 0;
        for (int n; (n = in.read(buffer)) > 0; ) {
            String chunk = new String(buffer, 0, n);
            read += chunk.getBytes(StandardCharsets.UTF_8).length;
            context.emitDeviceEvent(RequestEvents.INCREMENTAL_DATA_RECEIVED, Arrays.asList(requestId, chunk, read, body.contentLength()));
        }
    }
}
