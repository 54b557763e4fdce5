/*
 * Stores and reads values in one private SharedPreferences file by turning each value into a JSON
 * string with Gson and parsing it back. The public key constants name entries for a user, a work
 * order and two download flags, and callers pass them to saveField, retrieveField and
 * containsField. One editor, created in the constructor, is shared by every save. Each save
 * commits before returning, so the next retrieveField sees the new value.
 */
package com.synolio.ism.workforceapp.storage.repository;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

public class SharedPreferencesHelper {

    public static final String PREF_NAME = "SharedPrefsHelper";
    public static final String TAG = "SharedPreferencesHelper";

    public static String USER_KEY_ID = "user_id";
    public static String USER_KEY_NAME = "name";
    public static String USER_KEY_LASTNAME = "lastname";
    public static String USER_KEY_USERNAME = "username";
    public static String USER_KEY_EMAIL = "email";
    public static String USER_KEY_TOKEN = "token";


    public static String WORKORDER_KEY_ID = "workorder_id";
    public static String WORKORDER_KEY_CODE = "code";
    public static String WORKORDER_KEY_TYPE = "type";
    public static String WORKORDER_KEY_TYPE_ID = "type_id";
    public static String WORKORDER_KEY_CAMPAIGN_ID = "campaign_id";
    public static String WORKORDER_KEY_SCHEDULED_DATE = "sched_date";
    public static String WORKORDER_KEY_ITEM = "item";
    public static String WORKORDER_KEY_PRODUCT = "product";
    public static String WORKORDER_KEY_ITEM_FAMILY = "item_family";
    public static String WORKORDER_KEY_SCHEDULED_QUANTITY = "sched_quantity";
    public static String WORKORDER_KEY_EXECUTED_QUANTITY = "exec_quantity";
    public static String WORKORDER_KEY_COUNTRY_ID = "country_id";
    public static String WORKORDER_KEY_ADVERTISER = "advertiser";
    public static String WORKORDER_KEY_COMMENTS = "comments";
    public static String WORKORDER_KEY_CREATVITY_ID = "creativity_id";
    public static String WORKORDER_KEY_CREATIVITY_DESCRIPTION = "creativity_desc";
    public static String WORKORDER_KEY_OPERATOR_ID = "operator_id";
    public static String WORKORDER_KEY_OPERATOR_DESCRIPTION = "operator_desc";
    public static String WORKORDER_KEY_OBSERVATIONS = "observations";
    public static String WORKORDER_KEY_REVISION_DATES = "revision_dates";
    public static String WORKORDER_KEY_CREATIVITY_MEDIA_URLS = "media_urls";

    public static String DOWNLOADED_CORRECT = "downloaded_correct";
    public static String DOWNLOADED_USER = "downloaded_user";

    private SharedPreferences prefs;
    private SharedPreferences.Editor editor;
    private Gson parser;

    public SharedPreferencesHelper(Context context) {

        parser = new Gson();
        // Every instance opens the same file, because the name is fixed, so helpers created in
        // different places read and write the same entries.
        prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        editor = prefs.edit();
        editor.apply();
    }

    /**
     * The value is always stored as a JSON string, even if it is already a String. A null value is
     * stored as the text "null", so containsField then reports true for that key.
     */
    public void saveField(String key, Object value) {
        String jsonString = parser.toJson(value);
        editor.putString(key, jsonString);
        // commit writes synchronously, so the value is on disk when this method returns.
        editor.commit();
    }

    /**
     * castTo must match the type that was saved, or Gson fails or builds the wrong object. A key
     * that was never saved gives a null string, and Gson returns null for null input, so the
     * result is null.
     */
    public Object retrieveField(String key, Class castTo) {

        String jsonString = prefs.getString(key, null);

        return parser.fromJson(jsonString, castTo);
    }

    /**
     * Verifica si una llave se encuentra guardada en las preferencias.
     * @param key la llave
     * @return true si la encontro false sino.
     */
    public boolean containsField(String key){

        return prefs.contains(key);
    }

}
