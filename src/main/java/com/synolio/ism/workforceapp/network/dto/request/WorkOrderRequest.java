/*
 * Body of the workorders call, filtering by user and by lists of period and shop ids sent as
 * "periodids" and "shopids". A list never set is left out of the JSON.
 */
package com.synolio.ism.workforceapp.network.dto.request;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WorkOrderRequest {

    @SerializedName("userid")
    private long userId;
    @SerializedName("periodids")
    private List<Long> periodsId;
    @SerializedName("shopids")
    private List<Long> shopsId;

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setPeriodsId(List<Long> periodsId) {
        this.periodsId = periodsId;
    }

    public void setShopsId(List<Long> shopsId) {
        this.shopsId = shopsId;
    }
}
