/*
 * Answers questions about the installed app and the Play Store: the app's own version code,
 * whether the store package is installed, and how to open the app's store page. Each method asks
 * the package manager or starts an activity when called, and none of them keeps state.
 */
package com.synolio.ism.workforceapp.presentation.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.synolio.ism.workforceapp.ISMApplication;

public abstract class PlayServiceUtils {

    private static final String PLAY_STORE_PACKAGE = "com.android.vending";

    /**
     * Version code of the installed app, or 0 if the package manager does not know it.
     */
    public static int getAppCurrentVersion() {
        // Takes the application context from ISMApplication, so callers need not pass one.
        Context context = ISMApplication.getAppContext();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    public static boolean phoneHasPlayStoreAvailable(Context context) {
        try {
            // Only the outcome of the lookup matters: a found package gives true and
            // NameNotFoundException gives false, and the returned package info is dropped.
            context.getPackageManager().getPackageInfo(PLAY_STORE_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Opens this app's page in the Play Store.
     */
    public static void openAppInPlayStore(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
        // Binding the intent to the store package stops other apps that handle market links from
        // taking it; if the store is not installed, startActivity throws, so
        // phoneHasPlayStoreAvailable is the check to make first.
        intent.setPackage(PLAY_STORE_PACKAGE);
        context.startActivity(intent);
    }
}
