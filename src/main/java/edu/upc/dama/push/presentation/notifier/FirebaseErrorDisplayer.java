/*
 * Shows a plain dialog on the given Activity saying Google Play services are unavailable. Its only
 * button just closes it, since it has no listener.
 */
package edu.upc.dama.push.presentation.notifier;

import android.app.Activity;
import android.app.AlertDialog;

/**
 * Tells the user that Google Play services are missing.
 */
public abstract class FirebaseErrorDisplayer {

    private static final String MSG_NO_PLAY_SERVICES = "Google Play services are not available on this device";

    public static void notifyPlayServicesError(Activity activity) {
        new AlertDialog.Builder(activity)
                .setMessage(MSG_NO_PLAY_SERVICES)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
