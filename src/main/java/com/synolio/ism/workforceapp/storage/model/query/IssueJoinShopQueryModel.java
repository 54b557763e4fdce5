/*
 * Holds one row of a DBFlow query about an issue: who reported it, in which shop and period, when
 * and where, with a quantity, a comment and an issue type. Every field is a primitive or a String,
 * so fields that are never set read as zero or null. toString prints all ten fields on one line.
 */
package com.synolio.ism.workforceapp.storage.model.query;

import com.raizlabs.android.dbflow.structure.BaseQueryModel;

public class IssueJoinShopQueryModel extends BaseQueryModel {

    private long id;

    private long userId;

    private long shopId;

    private long periodId;

    /**
     * Plain long with no unit fixed by this class; an unset value reads as 0.
     */
    private long timestamp;

    /**
     * Primitive double, so no null can be held; an unset coordinate reads as 0.0, the same as a
     * real point on the equator or prime meridian.
     */
    private double latitude;

    private double longitude;

    private int execQuantity;

    private String comment;

    private long issueTypeId;

    public IssueJoinShopQueryModel() {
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

    @Override
    public String toString() {
        // Numbers are printed bare while comment is wrapped in single quotes, so a null comment
        // shows as 'null'.
        return "IssueJoinShopQueryModel{" +
                "id=" + id +
                ", userId=" + userId +
                ", shopId=" + shopId +
                ", periodId=" + periodId +
                ", timestamp=" + timestamp +
                ", latitude=" + latitude +
                ", longitude=" + longitude +
                ", execQuantity=" + execQuantity +
                ", comment='" + comment + '\'' +
                ", issueTypeId=" + issueTypeId +
                '}';
    }
}
