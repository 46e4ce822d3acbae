// Stand-in for React Native's ReactHostImpl: the current Activity and the frame timings observer.
package com.facebook.react.runtime;

import android.app.Activity;

import com.facebook.react.devsupport.inspector.FrameTimingsObserver;

public class ReactHostImpl {
    public Activity activity;
    public FrameTimingsObserver frameTimingsObserver;

    public Activity getCurrentActivity() {
        return activity;
    }
}
