/*
 * Holds one row of a DBFlow query describing a shop: description, address, position, brand, an
 * issue count, a level, a province and a retailer. ShopJoinIssueQueryModelComparator reads
 * latitude and longitude from these objects to order shops by distance from a point.
 */
package com.synolio.ism.workforceapp.storage.model.query;

import com.raizlabs.android.dbflow.structure.BaseQueryModel;

public class ShopJoinIssueQueryModel extends BaseQueryModel {

    private long id;

    private String description;

    private String address;

    /**
     * Boxed, so null marks a shop without a position; the comparator sends any shop whose latitude
     * or longitude is null to the end of the order.
     */
    private Double latitude;

    private Double longitude;

    private String brand;

    /**
     * Boxed Integer, so a missing count stays null rather than 0; unboxing it without a check
     * throws a NullPointerException.
     */
    private Integer issueCount;

    /**
     * Boxed Long; it stays null unless setLevel is called.
     */
    private Long level;

    private String province;

    private String retailer;

    public ShopJoinIssueQueryModel() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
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

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public Integer getIssueCount() {
        return issueCount;
    }

    public void setIssueCount(Integer issueCount) {
        this.issueCount = issueCount;
    }

    public Long getLevel() {
        return level;
    }

    public void setLevel(Long level) {
        this.level = level;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getRetailer() {
        return retailer;
    }

    public void setRetailer(String retailer) {
        this.retailer = retailer;
    }
}
