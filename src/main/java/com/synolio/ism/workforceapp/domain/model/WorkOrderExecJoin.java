/*
 * Mutable bean for one work order execution joined with its position. It holds ids for the record,
 * the user and the work order, a long date, primitive coordinates, the executed quantity, a
 * comment and an execution code. toString prints every field and wraps the two strings in single
 * quotes, which makes the bean readable in log output.
 */
package com.synolio.ism.workforceapp.domain.model;

/**
 * A work order execution to send, with the location it was reported at.
 */
public class WorkOrderExecJoin {

    private long id;
    private long userId;
    private long workOrderId;
    /**
     * A plain long; this class converts nothing and fixes no unit for it.
     */
    private long date;
    /**
     * Primitive doubles, so a missing coordinate reads 0.0 and cannot be told apart from a real
     * coordinate of 0.0.
     */
    private double latitude;
    private double longitude;
    private int execQuantity;
    private String comment;
    private String executionCode;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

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

    @Override
    public String toString() {
        // String concatenation prints a null field as the text null, so an id of 7 with no comment
        // appears as "WorkOrderExecJoin{id=7, ... comment='null', ...}".
        return "WorkOrderExecJoin{" +
                "id=" + id +
                ", userId=" + userId +
                ", workOrderId=" + workOrderId +
                ", date=" + date +
                ", latitude=" + latitude +
                ", longitude=" + longitude +
                ", execQuantity=" + execQuantity +
                ", comment='" + comment + '\'' +
                ", executionCode='" + executionCode + '\'' +
                '}';
    }
}
