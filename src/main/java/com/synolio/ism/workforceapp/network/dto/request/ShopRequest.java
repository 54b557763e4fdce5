package com.synolio.ism.workforceapp.network.dto.request;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Asks for the user's shops in the given periods. A null location or id list is left out of the
 * JSON; shopIds names shops the device already has.
 */
public class ShopRequest {

    @SerializedName("userid")
    private long userId;
    @SerializedName("periodid")
    private List<Long> periodId;
    @SerializedName("latitude")
    private Double latitude;
    @SerializedName("longitude")
    private Double longitude;
    @SerializedName("shopids")
    private List<Long> shopIds;

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setPeriodId(List<Long> periodId) {
        this.periodId = periodId;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public void setShopIds(List<Long> shopIds) {
        this.shopIds = shopIds;
    }
}
