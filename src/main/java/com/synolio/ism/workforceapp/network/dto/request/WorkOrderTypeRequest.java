/*
 * Body of the workordertypes call; only the user id is sent, as "userid".
 */
package com.synolio.ism.workforceapp.network.dto.request;

import com.google.gson.annotations.SerializedName;

public class WorkOrderTypeRequest {

    @SerializedName("userid")
    private long userId;

    public WorkOrderTypeRequest(long userId) {
        this.userId = userId;
    }
}
