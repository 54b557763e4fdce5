/*
 * Reports the execution of one work order, which Gson turns into JSON with the keys from the
 * annotations. Its fields overlap with IssueWorkOrderRequest, but it carries no issue type and
 * adds a qrcode string. Here the time is held in a field named date rather than timestamp. Callers
 * fill it through the setters, and nothing is checked before sending.
 */
package com.synolio.ism.workforceapp.network.dto.request;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WorkOrderExecutionRequest {

    @SerializedName("userid")
    private long userId;
    /**
     * Primitive ids, the quantity and the coordinates are sent as 0 or 0.0 when never set.
     */
    @SerializedName("workorderid")
    private long workOrderId;
    @SerializedName("date")
    private long date;
    @SerializedName("latitude")
    private double latitude;
    @SerializedName("longitude")
    private double longitude;
    @SerializedName("execquantity")
    private int execQuantity;
    @SerializedName("comment")
    private String comment;
    @SerializedName("executioncode")
    private String executionCode;
    /**
     * Under Gson's defaults, a null media list or a null string field is left out of the body.
     */
    @SerializedName("urls")
    private List<MediaWorkOrderExecutionRequest> medias;
    /**
     * A single String goes under the key qrcode even though the Java name is plural.
     */
    @SerializedName("qrcode")
    private String qrcodes;
    /**
     * Keep this camelCase key exactly as written, since JSON keys are case-sensitive.
     */
    @SerializedName("deviceId")
    private String deviceId;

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

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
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

    public String getQrcodes() {
        return qrcodes;
    }

    public void setQrcodes(String qrcodes) {
        this.qrcodes = qrcodes;
    }
}
