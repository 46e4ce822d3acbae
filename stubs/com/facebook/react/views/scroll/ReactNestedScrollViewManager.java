// Stand-in for React Native's ReactNestedScrollViewManager (a view manager); only its constructor is called.
package com.facebook.react.views.scroll;

/**
 * A plain class here, while React Native's is a ViewManager subclass.
 */
public class ReactNestedScrollViewManager {}
