/*
 * Pairs a user id with a JSON log payload, sent under the keys user_id and json; both values come
 * in through the constructor and may later be replaced by the setters.
 */
package com.synolio.ism.workforceapp.network.dto.request;

import com.google.gson.annotations.SerializedName;

import org.json.JSONObject;

public class LogRequest {

    /**
     * A boxed Long, so the id can be null.
     */
    @SerializedName("user_id")
    private Long userId;
    @SerializedName("json")
    private JSONObject jsonLog;

    public LogRequest(final Long userId, final JSONObject jsonLog) {
        this.userId = userId;
        this.jsonLog = jsonLog;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(final Long user) {
        this.userId = user;
    }

    public JSONObject getJsonLog() {
        return jsonLog;
    }

    public void setJsonLog(final JSONObject jsonLog) {
        this.jsonLog = jsonLog;
    }
}
