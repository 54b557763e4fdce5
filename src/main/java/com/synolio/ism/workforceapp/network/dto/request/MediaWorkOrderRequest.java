/*
 * Gson request body for one work order photo, with each private field written under its
 * @SerializedName key. workOrderCode is the only field with a getter, so it is the one value that
 * can be read back after it is set.
 */
package com.synolio.ism.workforceapp.network.dto.request;

import com.google.gson.annotations.SerializedName;

/**
 * A work order photo upload; base holds the JPEG as base64, date is the day as "yyyy-MM-dd" and
 * timestamp the time in seconds.
 */
public class MediaWorkOrderRequest {

    @SerializedName("username")
    private String username;
    @SerializedName("date")
    private String date;
    /**
     * A primitive long, so it is sent as 0 if never set.
     */
    @SerializedName("timestamp")
    private long timestamp;
    /**
     * Boxed Doubles; with Gson's default settings, a null latitude or longitude is omitted from
     * the JSON.
     */
    @SerializedName("latitude")
    private Double latitude;
    @SerializedName("longitude")
    private Double longitude;
    @SerializedName("name")
    private String name;
    /**
     * Sent as "workordercode", a string code and not the numeric work order id.
     */
    @SerializedName("workordercode")
    private String workOrderCode;
    /**
     * The JSON key here is "base", while MediaRequest uses "base64", so the two upload bodies name
     * their image field differently.
     */
    @SerializedName("base")
    private String base;

    public void setUsername(String username) {
        this.username = username;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getWorkOrderCode() {
        return workOrderCode;
    }

    public void setWorkOrderCode(String workOrderCode) {
        this.workOrderCode = workOrderCode;
    }

    public void setBase(String base) {
        this.base = base;
    }
}
