/*
 * Thin static wrappers over android.util.Log for debug messages and for errors with an attached
 * exception.
 */
package edu.upc.dama.push.common.logging;

import android.util.Log;

/**
 *
 * Logging helper
 *
 */
public abstract class Logger {

    public static void logMsg(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void logError(String tag, String msg, Exception e) {
        Log.e(tag, msg, e);
    }
}
