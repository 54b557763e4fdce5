/*
 * Gson writes each private field under the lowercase key in its @SerializedName annotation.
 * Renaming a Java field therefore leaves the JSON unchanged, but editing an annotation changes
 * what is sent. Fields are filled only through setters, and this class neither encodes the image
 * nor formats the date; it carries whatever text it is given.
 */
package com.synolio.ism.workforceapp.network.dto.request;

import com.google.gson.annotations.SerializedName;

/**
 * An issue photo upload; base64 holds the JPEG, date is the day as "yyyy-MM-dd" and timestamp the
 * time in seconds. The ids of the work order, issue and issue type travel as strings.
 */
public class MediaRequest {

    @SerializedName("username")
    private String username;
    /**
     * Boxed Doubles; with Gson's default settings, a null latitude or longitude is left out of the
     * JSON instead of being sent as 0.
     */
    @SerializedName("latitude")
    private Double latitude;
    @SerializedName("longitude")
    private Double longitude;
    @SerializedName("date")
    private String date;
    /**
     * A primitive long, so an unset timestamp is still sent, as 0.
     */
    @SerializedName("timestamp")
    private long timestamp;
    /**
     * shopid and periodid are sent as JSON numbers, unlike the three string ids below.
     */
    @SerializedName("shopid")
    private long shopId;
    @SerializedName("periodid")
    private long periodId;
    @SerializedName("workorderid")
    private String workOrderId;
    @SerializedName("issueid")
    private String issueId;
    @SerializedName("issuetypeid")
    private String issueTypeId;
    @SerializedName("issuedesc")
    private String issueDesc;
    @SerializedName("issuecomments")
    private String issueComments;
    /**
     * Carries the whole image as text, so the body grows with the photo: base64 turns every 3
     * bytes into 4 characters, making a 300 KB JPEG about 400 KB.
     */
    @SerializedName("base64")
    private String base64;
    @SerializedName("name")
    private String name;

    public void setUsername(String username) {
        this.username = username;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setShopId(long shopId) {
        this.shopId = shopId;
    }

    public void setPeriodId(long periodId) {
        this.periodId = periodId;
    }

    public void setWorkOrderId(String workOrderId) {
        this.workOrderId = workOrderId;
    }

    public void setIssueId(String issueId) {
        this.issueId = issueId;
    }

    public void setIssueTypeId(String issueTypeId) {
        this.issueTypeId = issueTypeId;
    }

    public void setIssueDesc(String issueDesc) {
        this.issueDesc = issueDesc;
    }

    public void setIssueComments(String issueComments) {
        this.issueComments = issueComments;
    }

    public void setBase64(String base64) {
        this.base64 = base64;
    }

    public void setName(String name) {
        this.name = name;
    }
}
