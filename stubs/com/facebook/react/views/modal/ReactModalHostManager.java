// Stand-in for React Native's ReactModalHostManager (a view manager); only its constructor is called.
package com.facebook.react.views.modal;

/**
 * A plain class here, while React Native's is a ViewManager subclass.
 */
public class ReactModalHostManager {}
