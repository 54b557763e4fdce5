/*
 * Holds a report of an issue raised against a shop within a period, which Gson turns into a JSON
 * body using the lowercase keys in the annotations. The caller fills each field through its setter
 * and then passes the object on to be serialized; nothing here checks the values or the order they
 * are set in. Unlike IssueWorkOrderRequest, the target is named by shopid together with periodid
 * rather than by a work order id.
 */
package com.synolio.ism.workforceapp.network.dto.request;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class IssueShopRequest {
    @SerializedName("userid")
    private long userId;
    @SerializedName("shopid")
    private long shopId;
    @SerializedName("periodid")
    private long periodId;
    /**
     * The Java name timestamp is sent under the key date; the unit is whatever the caller stores.
     */
    @SerializedName("date")
    private long timestamp;
    @SerializedName("latitude")
    private double latitude;
    @SerializedName("longitude")
    private double longitude;
    /**
     * Primitive numeric fields have no unset state: an id, quantity or coordinate left alone goes
     * out as 0 or 0.0.
     */
    @SerializedName("execquantity")
    private int execQuantity;
    @SerializedName("comment")
    private String comment;
    @SerializedName("issuetypeid")
    private long issueTypeId;
    @SerializedName("executioncode")
    private String executionCode;
    /**
     * This key is camelCase, unlike the lowercase keys around it, and JSON keys are
     * case-sensitive, so it must stay as written.
     */
    @SerializedName("deviceId")
    private String deviceId;

    /**
     * The media list goes out under urls; with Gson's default settings, a null list or null string
     * is left out of the JSON.
     */
    @SerializedName("urls")
    private List<MediaWorkOrderExecutionRequest> medias;


    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public long getShopId() {
        return shopId;
    }

    public void setShopId(long shopId) {
        this.shopId = shopId;
    }

    public long getPeriodId() {
        return periodId;
    }

    public void setPeriodId(long periodId) {
        this.periodId = periodId;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public List<MediaWorkOrderExecutionRequest> getMedias() {
        return medias;
    }

    public void setMedias(List<MediaWorkOrderExecutionRequest> medias) {
        this.medias = medias;
    }

    public int getExecQuantity() {
        return execQuantity;
    }

    public void setExecQuantity(int execQuantity) {
        this.execQuantity = execQuantity;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public long getIssueTypeId() {
        return issueTypeId;
    }

    public void setIssueTypeId(long issueTypeId) {
        this.issueTypeId = issueTypeId;
    }

    public String getExecutionCode() {
        return executionCode;
    }

    public void setExecutionCode(String executionCode) {
        this.executionCode = executionCode;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
}
