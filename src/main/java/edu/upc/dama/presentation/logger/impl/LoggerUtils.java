/*
 * Thin static wrappers over Android's Log: messages go out at debug level, and errors go out at
 * error level with their exception.
 */
package edu.upc.dama.presentation.logger.impl;

import android.util.Log;

public abstract class LoggerUtils {

    public static void logMsg(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void logError(String tag, String msg, Exception e) {
        Log.e(tag, msg, e);
    }
}
