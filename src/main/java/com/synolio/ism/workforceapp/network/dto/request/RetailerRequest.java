/*
 * Request body for the retailers call; Gson writes the user id under the field "userid".
 */
package com.synolio.ism.workforceapp.network.dto.request;

import com.google.gson.annotations.SerializedName;

public class RetailerRequest {

    @SerializedName("userid")
    private long userId;

    public RetailerRequest(long userId) {
        this.userId = userId;
    }
}
