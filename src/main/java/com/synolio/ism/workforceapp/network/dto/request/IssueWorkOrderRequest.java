/*
 * Describes an issue reported on one work order, which Gson serializes into a JSON body with the
 * keys given in the annotations. It matches IssueShopRequest field for field, except that
 * workorderid replaces the shopid and periodid pair, so the other keys are the same in both.
 * Callers set each value before serialization, and no field is validated.
 */
package com.synolio.ism.workforceapp.network.dto.request;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class IssueWorkOrderRequest {

    @SerializedName("userid")
    private long userId;
    /**
     * A work order id left unset is sent as 0, since a primitive long cannot be null.
     */
    @SerializedName("workorderid")
    private long workOrderId;
    /**
     * Stored as timestamp in Java but written under the key date.
     */
    @SerializedName("date")
    private long timestamp;
    @SerializedName("latitude")
    private double latitude;
    @SerializedName("longitude")
    private double longitude;
    @SerializedName("execquantity")
    private int execQuantity;
    @SerializedName("comment")
    private String comment;
    /**
     * Like the other primitive fields, issueTypeId falls back to 0 when not assigned.
     */
    @SerializedName("issuetypeid")
    private long issueTypeId;
    @SerializedName("executioncode")
    private String executionCode;
    /**
     * Case matters in this camelCase key, which differs from the lowercase style of the rest.
     */
    @SerializedName("deviceId")
    private String deviceId;
    /**
     * With Gson's default settings, a null media list is omitted rather than sent as null.
     */
    @SerializedName("urls")
    private List<MediaWorkOrderExecutionRequest> medias;



    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public long getWorkOrderId() {
        return workOrderId;
    }

    public void setWorkOrderId(long workOrderId) {
        this.workOrderId = workOrderId;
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
