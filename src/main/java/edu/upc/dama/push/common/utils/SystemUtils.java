/*
 * Static platform checks: a fixed debug flag and comparisons of the running device's API level
 * against Android releases.
 */
package edu.upc.dama.push.common.utils;

import android.os.Build;

/**
 *
 * System utils
 *
 */
public abstract class SystemUtils {

    private static final String TAG = SystemUtils.class.getSimpleName();

    public static boolean isDebug() {
        return false;
    }

    public static boolean deviceIsAtLeastM() {
        return deviceIsAtLeast(Build.VERSION_CODES.M);
    }

    public static boolean deviceIsAtLeastO() {
        return deviceIsAtLeast(Build.VERSION_CODES.O);
    }

    /**
     * Inclusive comparison, so a device exactly at the given SDK level counts as at least that
     * level.
     */
    private static boolean deviceIsAtLeast(int sdk) {
        return android.os.Build.VERSION.SDK_INT >= sdk;
    }
}
