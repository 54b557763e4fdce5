/*
 * Holds one row of a query that joins a media record with issue, shop, period, work-order and user
 * data. The matching adapter sets every field through its setters after building the object with
 * the no-argument constructor. Numeric ids are primitive longs that read as 0 when absent.
 * Latitude and longitude are boxed Doubles, so a missing position can stay null. toString prints
 * every field for logging or debugging.
 */
package com.synolio.ism.workforceapp.storage.model.query;

import com.raizlabs.android.dbflow.structure.BaseQueryModel;

public class MediaIssueQueryModel extends BaseQueryModel {

    private long id;
    private String name;
    private String path;
    private long timestamp;
    /**
     * Boxed Double allows null for "no position," unlike the primitive coordinates in the issue
     * join models, which fall back to 0.0.
     */
    private Double latitude;
    private Double longitude;
    /**
     * shopId and periodId are primitives, so a row with no shop or no period shows 0 rather than
     * null.
     */
    private long shopId;
    private long periodId;
    /**
     * The work order is carried as a text code rather than a numeric id.
     */
    private String workOrderCode;
    private long issueId;
    private long issueTypeId;
    private String issueDesc;
    private String issueComments;
    private String username;

    /**
     * The adapter's newInstance relies on this no-argument constructor, so removing it or adding
     * required parameters would break row loading.
     */
    public MediaIssueQueryModel()
    {

    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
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

    public long getIssueId() {
        return issueId;
    }

    public void setIssueId(long issueId) {
        this.issueId = issueId;
    }

    public long getIssueTypeId() {
        return issueTypeId;
    }

    public void setIssueTypeId(long issueTypeId) {
        this.issueTypeId = issueTypeId;
    }

    public String getIssueDesc() {
        return issueDesc;
    }

    public void setIssueDesc(String issueDesc) {
        this.issueDesc = issueDesc;
    }

    public String getIssueComments() {
        return issueComments;
    }

    public void setIssueComments(String issueComments) {
        this.issueComments = issueComments;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getWorkOrderCode() {
        return workOrderCode;
    }

    public void setWorkOrderCode(String workOrderCode) {
        this.workOrderCode = workOrderCode;
    }

    /**
     * String fields are wrapped in single quotes and nulls print as the word null. For example, a
     * missing name appears as name='null', while a missing latitude appears as latitude=null.
     */
    @Override
    public String toString() {
        return "MediaIssueQueryModel{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", path='" + path + '\'' +
                ", timestamp=" + timestamp +
                ", latitude=" + latitude +
                ", longitude=" + longitude +
                ", shopId=" + shopId +
                ", periodId=" + periodId +
                ", workOrderCode='" + workOrderCode + '\'' +
                ", issueId=" + issueId +
                ", issueTypeId=" + issueTypeId +
                ", issueDesc='" + issueDesc + '\'' +
                ", issueComments='" + issueComments + '\'' +
                ", username='" + username + '\'' +
                '}';
    }
}
