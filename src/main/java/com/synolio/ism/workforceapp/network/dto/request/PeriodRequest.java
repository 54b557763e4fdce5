/*
 * Request body for the periods call, sending the user id as JSON field "userid".
 */
package com.synolio.ism.workforceapp.network.dto.request;

import com.google.gson.annotations.SerializedName;

public class PeriodRequest {

    @SerializedName("userid")
    private long userId;

    public PeriodRequest(long userId) {
        this.userId = userId;
    }
}
