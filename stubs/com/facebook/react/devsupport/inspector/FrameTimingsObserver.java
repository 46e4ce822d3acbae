// Stand-in for React Native's FrameTimingsObserver: keeps its window and whether it runs.
package com.facebook.react.devsupport.inspector;

import android.view.Window;

public class FrameTimingsObserver {
    public Window window;
    public boolean running;

    public FrameTimingsObserver(boolean flag, Object callback) {
    }

    public void setCurrentWindow(Window window) {
        this.window = window;
    }

    public void start() {
        running = true;
    }

    public void stop() {
        running = false;
    }
}
