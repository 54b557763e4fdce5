/*
 * Gson request body carrying a user id, serialized under the JSON key "userid".
 */
package com.synolio.ism.workforceapp.network.dto.request;

import com.google.gson.annotations.SerializedName;

public class IssueTypeRequest {

    @SerializedName("userid")
    private long userId;

    public IssueTypeRequest(long userId) {
        this.userId = userId;
    }
}
