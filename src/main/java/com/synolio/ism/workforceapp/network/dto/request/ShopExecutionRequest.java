/*
 * Body of the shop check-in or check-out report that WorkOrderService.reportShopExecution posts to
 * "executions/shop", filled only through setters. Gson writes each field under the lowercase name
 * below. Fields never set go out as 0 when they are primitives. Strings never set are left out
 * entirely, because the shared Gson does not serialize nulls.
 */
package com.synolio.ism.workforceapp.network.dto.request;

import com.google.gson.annotations.SerializedName;

/**
 * A check-in ("001") or check-out ("002") at a shop; date is in seconds, sourceType is "MAN" for
 * manual and "JOB" for automatic.
 */
public class ShopExecutionRequest {

    @SerializedName("userid")
    private long userId;
    @SerializedName("shopid")
    private long shopId;
    @SerializedName("date")
    private long date;
    /**
     * Latitude and longitude are primitives, so a report without a location fix sends 0.0 for
     * both.
     */
    @SerializedName("latitude")
    private double latitude;
    @SerializedName("longitude")
    private double longitude;
    @SerializedName("executioncode")
    private String executionCode;
    @SerializedName("sourcetype")
    private String sourceType;
    /**
     * Unlike the other fields, this JSON name keeps its camel case, so the server must expect
     * exactly "deviceId".
     */
    @SerializedName("deviceId")
    private String deviceId;

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public long getShopId() {
        return shopId;
    }

    public void setShopId(long shopId) {
        this.shopId = shopId;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getExecutionCode() {
        return executionCode;
    }

    public void setExecutionCode(String executionCode) {
        this.executionCode = executionCode;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
}
