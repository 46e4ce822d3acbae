// Stand-in for React Native's ReactApplicationContext: emitDeviceEvent keeps each event, in order, in events
// (where JS would have received it); the bridge to JS is not rebuilt.
package com.facebook.react.bridge;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A plain object in this stub, unlike React Native's, which extends ReactContext and so is an
 * Android Context.
 */
public class ReactApplicationContext {
    /** Each event as name=args. */
    public final List<Map.Entry<String, Object>> events = new ArrayList<>();

    public void emitDeviceEvent(String eventName, Object args) {
        events.add(Map.entry(eventName, args));
    }
}
