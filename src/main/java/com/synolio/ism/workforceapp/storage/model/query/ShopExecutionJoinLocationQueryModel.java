/*
 * Holds one row of a DBFlow query about an execution in a shop: the user, the shop, a date, a
 * position, an execution code and a source type. The ids, date and coordinates are primitives, so
 * unset ones read as zero, while the two strings may be null. toString prints all eight fields and
 * quotes the two strings.
 */
package com.synolio.ism.workforceapp.storage.model.query;

import com.raizlabs.android.dbflow.structure.BaseQueryModel;

public class ShopExecutionJoinLocationQueryModel extends BaseQueryModel {

    private long id;

    private long userId;

    private long shopId;

    /**
     * Plain long with no unit fixed by this class; an unset date reads as 0.
     */
    private long date;

    /**
     * Primitive double, so a missing position reads as 0.0, unlike the boxed coordinates of
     * ShopJoinIssueQueryModel, which can be null.
     */
    private double latitude;

    private double longitude;

    private String executionCode;

    /**
     * Free text here; this class checks no set of allowed values.
     */
    private String sourceType;

    public ShopExecutionJoinLocationQueryModel() {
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

    public String getExecutionCode() {
        return executionCode;
    }

    public void setExecutionCode(String executionCode) {
        this.executionCode = executionCode;
    }

    public String getSourceType() {
        return sourceType;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    @Override
    public String toString() {
        return "ShopExecutionJoinLocationQueryModel{" +
                "id=" + id +
                ", userId=" + userId +
                ", shopId=" + shopId +
                ", date=" + date +
                ", latitude=" + latitude +
                ", longitude=" + longitude +
                ", executionCode='" + executionCode + '\'' +
                ", sourceType='" + sourceType + '\'' +
                '}';
    }
}
