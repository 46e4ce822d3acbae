// Stand-in for React Native's ReactHostImpl: b() gives the current Activity, u the frame observer.
package com.facebook.react.runtime;

import android.app.Activity;

import com.facebook.react.devsupport.inspector.FrameTimingsObserver;

import java.util.concurrent.atomic.AtomicInteger;

public class ReactHostImpl {
    public static AtomicInteger x = new AtomicInteger();
    public Activity activity;
    public FrameTimingsObserver u;

    public Activity b() {
        return activity;
    }
}
