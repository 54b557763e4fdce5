/*
 * Sends a debug-level message to the Android log under the caller's tag.
 */
package com.synolio.ism.workforceapp.presentation.util;

import android.util.Log;

public abstract class LoggerUtils {

    public static void logMsg(String tag, String msg) {
        Log.d(tag, msg);
    }
}
