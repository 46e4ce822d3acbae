// Stand-in for React Native's ReactProgressBarViewManager (a view manager); only its constructor is called.
package com.facebook.react.views.progressbar;

/**
 * A plain class here, while React Native's is a ViewManager subclass.
 */
public class ReactProgressBarViewManager {}
