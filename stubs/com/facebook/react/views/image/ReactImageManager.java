// Stand-in for React Native's ReactImageManager (a view manager); only its constructor is called.
package com.facebook.react.views.image;

/**
 * A plain class here, while React Native's is a ViewManager subclass.
 */
public class ReactImageManager {}
