// Stand-in for React Native's ReactSafeAreaViewManager (a view manager); only its constructor is called.
package com.facebook.react.views.safeareaview;

/**
 * A plain class here, while React Native's is a ViewManager subclass.
 */
public class ReactSafeAreaViewManager {}
