/*
 * Carries an error code as the exception message, together with user, work order and media ids and
 * a free-text dump, for error reporting. Every constructor ends in the four-string one. Any id
 * that is not supplied stays "n/a", and numeric ids become their decimal strings; for example,
 * user 42 with no work order gives userID "42" and woID "n/a".
 */
package com.synolio.ism.workforceapp.storage.util;

public class CustomException extends Exception {

    private static final String NO_ID_AVAILABLE = "n/a";
    private String userID = NO_ID_AVAILABLE;
    private String woID = NO_ID_AVAILABLE;
    private String mediaID = NO_ID_AVAILABLE;

    /**
     * Stays empty until setDump is called. Callers store a text form of the failing record in it.
     */
    private String dump = "";

    public CustomException(String errorCode, String userId){
        this(errorCode, userId, NO_ID_AVAILABLE, NO_ID_AVAILABLE);
    }

    public CustomException(String errorCode, long userId){
        this(errorCode, String.valueOf(userId), NO_ID_AVAILABLE, NO_ID_AVAILABLE);
    }

    public CustomException(String errorCode){
        this(errorCode, NO_ID_AVAILABLE, NO_ID_AVAILABLE, NO_ID_AVAILABLE);
    }

    public CustomException(String errorCode, String userId, String woId) {
        this(errorCode, userId, woId, NO_ID_AVAILABLE);
    }

    public CustomException(String errorCode, long userId, long woId) {
        this(errorCode, String.valueOf(userId), String.valueOf(woId), NO_ID_AVAILABLE);
    }

    public CustomException(String errorCode, long userId, long woId, long mediaId) {
        this(errorCode, String.valueOf(userId), String.valueOf(woId), String.valueOf(mediaId));
    }

    /**
     * The second argument is stored as userID.
     */
    public CustomException(String errorCode, String owner, String woId, String mediaId) {
        super(errorCode);
        this.userID = owner;
        this.woID = woId;
        this.mediaID = mediaId;
    }

    public String getUserID() {
        return userID;
    }

    public String getWoID() {
        return woID;
    }

    public String getMediaID() {
        return mediaID;
    }

    public String getDump() {
        return dump;
    }

    public void setDump(String dump) {
        this.dump = dump;
    }
}
