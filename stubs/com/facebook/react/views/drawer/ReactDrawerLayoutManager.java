// Stand-in for React Native's ReactDrawerLayoutManager (a view manager); only its constructor is called.
package com.facebook.react.views.drawer;

/**
 * A plain class here, while React Native's is a ViewManager subclass.
 */
public class ReactDrawerLayoutManager {}
