/*
 * Holds shared constants: labels and message prefixes for crash reports about server calls, login,
 * downloads and posts, plus an image size limit in kilobytes.
 */
package com.synolio.ism.workforceapp.network;

/**
 * Each member is a public static final String or long set to a literal, so it is a compile-time
 * constant copied into callers; callers must be recompiled after a value changes.
 */
public class Constants {
    /**
     * Key strings in this group label values attached to a crash report, such as the server URL,
     * the response, ids and coordinates. Renaming one changes the label under which that value
     * appears in reports.
     */
    public static final String CRASHLYTICS_SERVER_URL_KEY = "Server URL";
    public static final String CRASHLYTICS_RESPONSE_KEY = "Response";
    public static final String CRASHLYTICS_DOCUMENT_URL_KEY = "Document URL";
    public static final String CRASHLYTICS_SHOP_EXECUTION_KEY = "Execution Code";
    public static final String CRASHLYTICS_WO_ID_KEY = "WorkOrder ID";
    public static final String CRASHLYTICS_LATITUDE_KEY = "Latitude";
    public static final String CRASHLYTICS_LONGITUDE_KEY = "Longitude";
    public static final String CRASHLYTICS_SHOP_ID_KEY = "Shop ID";
    public static final String CRASHLYTICS_PERIOD_ID_KEY = "Period ID";
    public static final String CRASHLYTICS_USER_ID_KEY = "User ID";
    public static final String CRASHLYTICS_MEDIA_ID_KEY = "Media ID";
    public static final String CRASHLYTICS_DUMP = "Dump info";
    /**
     * Each error prefix ends with a space, so a detail appended directly reads as one sentence.
     * For example, the login prefix followed by "401" gives "An error occur during login process
     * 401".
     */
    public static final String CRASHLYTICS_ERROR_LOGIN = "An error occur during login process ";
    public static final String CRASHLYTICS_ERROR_DOWNLOADING_WO_TYPES = "An error occur during work order types download ";
    public static final String CRASHLYTICS_ERROR_DOWNLOADING_RETAILERS = "An error occur during retailers download ";
    public static final String CRASHLYTICS_ERROR_DOWNLOADING_PERIODS = "An error occur during periods download ";
    public static final String CRASHLYTICS_ERROR_DOWNLOADING_SHOPS = "An error occur during shops download ";
    public static final String CRASHLYTICS_ERROR_DOWNLOADING_ACTIVITY = "An error occur during activity download ";
    public static final String CRASHLYTICS_ERROR_DOWNLOADING_WORKORDERS = "An error occur during work orders download ";
    public static final String CRASHLYTICS_ERROR_DOWNLOADING_ISSUE_TYPES = "An error occur during issue types download ";
    public static final String CRASHLYTICS_ERROR_DOWNLOADING_DOCUMENT = "An error occur during document download ";
    public static final String CRASHLYTICS_ERROR_DOWNLOADING_DOCUMENT_LIST = "An error occur during document list download ";
    public static final String CRASHLYTICS_ERROR_POSTING_EXECUTION = "An error occur posting execution ";
    public static final String CRASHLYTICS_ERROR_LIBERATING_SHOP = "An error occur liberating shop ";
    public static final String CRASHLYTICS_ERROR_POSTING_SHOP_EXECUTION = "An error occur posting shop execution ";
    public static final String CRASHLYTICS_ERROR_POSTING_SHOP_ISSUE = "An error occur posting shop issue ";
    public static final String CRASHLYTICS_ERROR_POSTING_LOG = "An error occur posting LOGS ";
    public static final String CRASHLYTICS_ERROR_POSTING_WO_ISSUE = "An error occur posting shop issue ";
    public static final String CRASHLYTICS_ERROR_POSTING_MEDIA = "An error occur posting media ";
    /**
     * These prefixes cover generic failures: a bad web service response, a local image that cannot
     * be decoded, a failed server connection and a null response.
     */
    public static final String CRASHLYTICS_ERROR_WS_RESPONSE = "Error with WS response ";
    public static final String CRASHLYTICS_ERROR_READING_LOCAL_MEDIA = "An error occur while decoding local image ";
    public static final String CRASHLYTICS_ERROR_SERVER_CONNECTION = "An error occur during connection with server ";
    public static final String CRASHLYTICS_ERROR_NULL_RESPONSE = "The response from WS is null ";
    /**
     * Limit of 1500 kilobytes: 1,536,000 bytes with 1024-byte kilobytes, or 1,500,000 with
     * 1000-byte ones.
     */
    public static final long MAX_IMAGE_WEIGHT_KB = 1500;
    /**
     * Login report keys label the username, a password hash and the Android device id.
     */
    public static final String CRASHLYTICS_LOGIN_USERNAME_KEY = "Username";
    public static final String CRASHLYTICS_LOGIN_PSSWHASH_KEY = "Password(Hash)";
    public static final String CRASHLYTICS_LOGIN_ANDROID_ID_KEY = "Android ID";
}
