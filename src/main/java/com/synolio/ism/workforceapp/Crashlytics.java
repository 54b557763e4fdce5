/*
 * Every FirebaseCrashlytics call is wrapped in a catch of Throwable, so the catch also covers the
 * getInstance() lookup. A failure is logged as a warning under TAG, with the method's name as the
 * message. Keys and text values pass through String.valueOf, so a null key or value reaches
 * Crashlytics as the text "null". setUserName and setUserEmail are thin helpers over setString
 * with fixed key names.
 */
package com.synolio.ism.workforceapp;

import android.util.Log;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

/**
 * Static crash-report calls used across the app, handed on to FirebaseCrashlytics. Never throws:
 * a failure of the crash reporter is only logged.
 */
public final class Crashlytics {

    private static final String TAG = "Crashlytics";

    /**
     * Private, so the class holds only static calls and is never instantiated.
     */
    private Crashlytics() {
    }

    public static void log(String message) {
        try {
            // String.valueOf turns a null message into the text "null" instead of handing null to
            // Crashlytics.
            FirebaseCrashlytics.getInstance().log(String.valueOf(message));
        } catch (Throwable t) {
            Log.w(TAG, "log", t);
        }
    }

    public static void logException(Throwable throwable) {
        try {
            // A null throwable is skipped silently, so nothing is recorded and no warning is
            // logged.
            if (throwable != null) {
                FirebaseCrashlytics.getInstance().recordException(throwable);
            }
        } catch (Throwable t) {
            Log.w(TAG, "logException", t);
        }
    }

    public static void setString(String key, String value) {
        try {
            FirebaseCrashlytics.getInstance().setCustomKey(String.valueOf(key), String.valueOf(value));
        } catch (Throwable t) {
            Log.w(TAG, "setString", t);
        }
    }

    public static void setLong(String key, long value) {
        try {
            // Uses the long overload of setCustomKey, so the value is stored as a number and not
            // as text.
            FirebaseCrashlytics.getInstance().setCustomKey(String.valueOf(key), value);
        } catch (Throwable t) {
            Log.w(TAG, "setLong", t);
        }
    }

    /**
     * A null value is recorded as the text "null".
     */
    public static void setDouble(String key, Double value) {
        // Checked before the try, because value.doubleValue() on a null Double would throw
        // NullPointerException.
        if (value == null) {
            setString(key, null);
            return;
        }
        try {
            FirebaseCrashlytics.getInstance().setCustomKey(String.valueOf(key), value.doubleValue());
        } catch (Throwable t) {
            Log.w(TAG, "setDouble", t);
        }
    }

    /**
     * A null identifier clears the user.
     */
    public static void setUserIdentifier(String identifier) {
        try {
            FirebaseCrashlytics.getInstance().setUserId(identifier == null ? "" : identifier);
        } catch (Throwable t) {
            Log.w(TAG, "setUserIdentifier", t);
        }
    }

    public static void setUserName(String name) {
        // Stored as a custom key named "User name", not as the Crashlytics user id, so it sits
        // beside the other custom keys.
        setString("User name", name);
    }

    public static void setUserEmail(String email) {
        // Stored as a custom key named "User email" through setString, so a null email is recorded
        // as "null".
        setString("User email", email);
    }
}
