// Stand-in for React Native's ReactSwitchManager (a view manager); only its constructor is called.
package com.facebook.react.views.switchview;

/**
 * A plain class here, while React Native's is a ViewManager subclass.
 */
public class ReactSwitchManager {}
