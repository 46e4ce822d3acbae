/*
 * Routes warnings and their throwables to Log.w under one fixed tag.
 */
package unnamed;

import android.util.Log;

/**
 * Writes the library's warnings to the Android log.
 */
public final class Logger {
    public static final String TAG = "unnamed";

    public static void warn(String message, Throwable t) {
        Log.w(TAG, message, t);
    }
}
