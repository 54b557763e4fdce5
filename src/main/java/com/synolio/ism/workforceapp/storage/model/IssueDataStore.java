/*
 * Row for a reported issue: its type, the user and period it belongs to, free-text comments, a
 * quantity, a location id, a time and a synced flag. All values are plain fields with no
 * validation, and BaseModel provides the persistence calls.
 */
package com.synolio.ism.workforceapp.storage.model;

import com.raizlabs.android.dbflow.structure.BaseModel;

public class IssueDataStore extends BaseModel {

    private long id;

    /**
     * A numeric type id rather than a text label; an unset type reads as 0.
     */
    private long issueType;

    private long userId;

    private long periodId;

    private String comments;

    private int quantity;

    /**
     * A bare id rather than a reference, so any location row has to be read separately by this
     * value.
     */
    private long locationId;

    /**
     * A long with no unit fixed by this class; it reads 0 until set.
     */
    private long time;

    /**
     * Package-private: the adapter reads and writes it directly.
     */
    boolean synced;

    public IssueDataStore() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getIssueType() {
        return issueType;
    }

    public void setIssueType(long issueType) {
        this.issueType = issueType;
    }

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

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public long getLocationId() {
        return locationId;
    }

    public void setLocationId(long locationId) {
        this.locationId = locationId;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    /**
     * False until setSynced(true) is called, because boolean fields start as false.
     */
    public boolean isSynced() {
        return synced;
    }

    public void setSynced(boolean synced) {
        this.synced = synced;
    }
}
