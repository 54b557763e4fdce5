package com.synolio.ism.workforceapp.presentation.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

public abstract class SystemUtils {

    private static final String TAG = "SystemUtils";

    /**
     * Check if there are connectivity to Communications Network with the device
     *
     * @param cntxt Context
     * @return boolean has connection with the device
     */
    public static boolean hasConnection(Context cntxt) {
        try {
            if (cntxt == null) {
                throw new Exception();
            }
            ConnectivityManager connectivityManager = (ConnectivityManager) cntxt.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            if (networkInfo == null) {
                throw new Exception();
            }
            return networkInfo.isConnectedOrConnecting();
        } catch (Throwable e) {
            return false;
        }
    }

    /**
     * Check if device has API level 23 or higher.
     *
     * @return API level 23 or higher
     */
    public static boolean deviceIsAtLeastM() {
        return deviceIsAtLeast(Build.VERSION_CODES.M);
    }

    /**
     * Check if device has API level 26 or higher.
     *
     * @return API level 26 or higher
     */
    public static boolean deviceIsAtLeastO() {
        return deviceIsAtLeast(Build.VERSION_CODES.O);
    }

    /**
     * Method to return if device is at least with define api level
     *
     * @param apiLevel to compare
     * @return boolean if is at least with parameter value
     */
    private static boolean deviceIsAtLeast(int apiLevel) {
        return Build.VERSION.SDK_INT >= apiLevel;
    }

    /**
     * Show current app version
     * @return app version {@link String}
     */
    public static String getVersion() {
        return "1.6.8";
    }

    /**
     * Check if is debug
     * @return isDebug or not
     */
    public static boolean isDebug() {
        return false;
    }

}
