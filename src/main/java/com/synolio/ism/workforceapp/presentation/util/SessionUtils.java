package com.synolio.ism.workforceapp.presentation.util;

import android.content.Context;
import android.content.SharedPreferences;

public class SessionUtils {

    public static final String PREF_NAME = "SessionManager";
    public static final String REMEMBERED = "Remembered";
    public static String KEY_USERNAME = "username";
    public static String KEY_PASSWORD = "password";

    private SharedPreferences prefs;
    private SharedPreferences.Editor editor;

    /**
     * Constructor for the session preferences
     *
     * @param context {@link Context}
     */
    public SessionUtils(Context context) {
        prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        editor = prefs.edit();
        editor.apply();
    }

    /**
     * Method to get if user has selected remember login when authenticate
     *
     * @return {@link Boolean} if user is remembered or not
     */
    public Boolean isUserRemembered() {
        return prefs.getBoolean(REMEMBERED, false);
    }

    /**
     * Method to get the stored preference username into the shared preferences preview to login
     *
     * @return {@link String} stored value of username
     */
    public String getPrefUsername() {
        return prefs.getString(KEY_USERNAME, null);
    }

    /**
     * Method to get the stored preference password into the shared preferences preview to login
     *
     * @return {@link String} stored value of password
     */
    public String getPrefPassword() {
        return prefs.getString(KEY_PASSWORD, null);
    }

    /**
     * Method to remember the login, username and password will be stored as preferences to
     * preview login screen.
     *
     * @param username stored
     * @param pass     stored
     */
    public void onUserRememberLogin(String username, String pass) {
        editor.clear();
        editor.putBoolean(REMEMBERED, true);
        editor.putString(KEY_USERNAME, username);
        editor.putString(KEY_PASSWORD, pass);
        editor.commit();
    }

    /**
     * Method to not remember the login, username and password will be cleared to not store more
     * shared preferences
     */
    public void onUserNotRememberLogin() {
        editor.clear();
        editor.putBoolean(REMEMBERED, false);
        editor.commit();
    }

}
