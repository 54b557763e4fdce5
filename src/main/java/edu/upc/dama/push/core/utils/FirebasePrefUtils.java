/*
 * Keeps one boolean in the default shared preferences that records whether the Firebase token
 * still has to be sent. ReceiveMessageService marks it pending when the token is refreshed, and
 * setTokenSent clears it.
 */
package edu.upc.dama.push.core.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import edu.upc.dama.push.common.logging.Logger;

public abstract class FirebasePrefUtils {
    private static final String TAG = FirebaseUtils.class.getSimpleName();

    public static boolean mustSendToken(Context context){
        return getBooleanPref(context);
    }

    public static void setTokenPending(Context context) {
        setBooleanPref(context, true);
    }

    public static void setTokenSent(Context context) {
        setBooleanPref(context, false);
    }

    private static boolean getBooleanPref(Context context) {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);

        // A missing key and missing preferences both read as true, so on a fresh install
        // mustSendToken reports that the token needs sending.
        if (sharedPref != null)
            return sharedPref.getBoolean(PrefName.MUST_SEND_FIRE_TOKEN, true);
        else
            return true;
    }

    private static void setBooleanPref(Context context, boolean value) {
        try {
            SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
            SharedPreferences.Editor editor = sharedPref.edit();
            editor.putBoolean(PrefName.MUST_SEND_FIRE_TOKEN, value);
            // commit writes synchronously and its result is ignored. Any exception is only logged,
            // so the stored value may stay unchanged.
            editor.commit();
        } catch (Exception e) {
            Logger.logError(TAG, "setBooleanPref()", null);
        }
    }


    public interface PrefName {
        String MUST_SEND_FIRE_TOKEN = "must_send_token";
    }
}
