// Stand-in for React Native's SwipeRefreshLayoutManager (a view manager); only its constructor is called.
package com.facebook.react.views.swiperefresh;

/**
 * A plain class here, while React Native's is a ViewManager subclass.
 */
public class SwipeRefreshLayoutManager {}
