/*
 * Holds one row of a DBFlow query about a work order execution: the user, the work order, a date,
 * a position, the executed quantity and an execution code. Every value except the two strings is a
 * primitive, so unset numbers read as zero.
 */
package com.synolio.ism.workforceapp.storage.model.query;

import com.raizlabs.android.dbflow.structure.BaseQueryModel;

public class WorkOrderExecutionJoinQueryModel extends BaseQueryModel {

    private long id;

    private long userId;

    private long workOrderId;

    private long date;

    /**
     * Primitive double; a missing position reads as 0.0.
     */
    private double latitude;

    private double longitude;

    /**
     * Primitive int, so an execution with no quantity set reads as 0.
     */
    private int execQuantity;

    /**
     * May be null; nothing here checks its format.
     */
    private String executionCode;

    /**
     * Not a column: only carried from the domain model to the request.
     */
    private String comment;

    public WorkOrderExecutionJoinQueryModel() {
    }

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

    public String getExecutionCode() {
        return executionCode;
    }

    public void setExecutionCode(String executionCode) {
        this.executionCode = executionCode;
    }

    public String getComment() {
        return comment;
    }

    /**
     * The constructor leaves comment null, and this setter is the only place in the class that
     * assigns it, so it must be called before getComment is read for the request.
     */
    public void setComment(String comment) {
        this.comment = comment;
    }
}
