/*
 * Carries the user, period and shop identifiers that Gson writes under the JSON keys userid,
 * periodid and shopid; callers fill each field through its setter before the object is sent.
 */
package com.synolio.ism.workforceapp.network.dto.request;

import com.google.gson.annotations.SerializedName;

public class FreeRequest {

    /**
     * Primitive ids have no unset state, so an id never assigned goes out as 0.
     */
    @SerializedName("userid")
    private long userId;
    @SerializedName("periodid")
    private long periodId;
    @SerializedName("shopid")
    private long shopId;

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public long getPeriodId() {
        return periodId;
    }

    public void setPeriodId(long periodId) {
        this.periodId = periodId;
    }

    public long getShopId() {
        return shopId;
    }

    public void setShopId(long shopId) {
        this.shopId = shopId;
    }
}
