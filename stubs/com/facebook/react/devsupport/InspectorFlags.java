// Stand-in for React Native's InspectorFlags: whether frame recording is on, as the host sets it.
package com.facebook.react.devsupport;

public class InspectorFlags {
    public static boolean frameRecordingEnabled;

    public static boolean getFrameRecordingEnabled() {
        return frameRecordingEnabled;
    }
}
