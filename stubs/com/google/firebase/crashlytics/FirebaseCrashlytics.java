// Stand-in for Firebase Crashlytics (firebase-crashlytics): reports go to android.util.Log under
// the tag "Crashlytics" while collection is enabled; it never throws.
package com.google.firebase.crashlytics;

import android.util.Log;

public class FirebaseCrashlytics {

    private static final String TAG = "Crashlytics";
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private volatile boolean enabled = true;

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void setCrashlyticsCollectionEnabled(boolean enabled) {
        // The setting lasts only for this process, while the real one persists across launches of
        // the app.
        this.enabled = enabled;
    }

    public void log(String msg) {
        write("log: " + msg, null);
    }

    public void recordException(Throwable throwable) {
        write("exception", throwable);
    }

    public void setCustomKey(String key, String value) {
        write("key " + key + " = " + value, null);
    }

    public void setCustomKey(String key, long value) {
        write("key " + key + " = " + value, null);
    }

    public void setCustomKey(String key, double value) {
        write("key " + key + " = " + value, null);
    }

    public void setUserId(String id) {
        write("user id = " + id, null);
    }

    private void write(String msg, Throwable throwable) {
        if (!enabled)
            return;
        try {
            Log.w(TAG, msg, throwable);
        } catch (RuntimeException ignored) {
        }
    }
}
