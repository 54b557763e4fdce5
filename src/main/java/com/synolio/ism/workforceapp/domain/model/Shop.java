/*
 * Shop value whose nine fields are all set by its constructor and read through getters. There are
 * no setters, so a Shop does not change after it is built.
 */
package com.synolio.ism.workforceapp.domain.model;

/**
 * A shop of the user, with its issue count and whether it was assigned to the user directly.
 */
public class Shop {

    private long id;
    private String description;
    private String address;
    /**
     * Boxed Doubles, so a shop without coordinates holds null; unboxing either into a double would
     * throw NullPointerException.
     */
    private Double latitude;
    private Double longitude;
    private String brand;
    /**
     * A boxed Integer that may be null, unlike the primitive int issueCount of WorkOrder, so
     * callers must handle null before doing arithmetic on it.
     */
    private Integer issueCount;
    private String retailer;
    /**
     * Primitive boolean, stored exactly as passed to the constructor.
     */
    private boolean directAssigned;

    /**
     * Each argument is stored as given; none is checked for null or for range, and retailer is a
     * plain string, not a Retailer object.
     */
    public Shop(long id, String description, String address, Double latitude, Double longitude, String brand, Integer issueCount, String retailer, boolean directAssigned) {
        this.id = id;
        this.description = description;
        this.address = address;
        this.latitude = latitude;
        this.longitude = longitude;
        this.brand = brand;
        this.issueCount = issueCount;
        this.retailer = retailer;
        this.directAssigned = directAssigned;
    }

    public long getId() {
        return id;
    }

    public String getDescription() {
        return description;
    }

    public String getAddress() {
        return address;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public String getBrand() {
        return brand;
    }

    public Integer getIssueCount() {
        return issueCount;
    }

    public String getRetailer() {
        return retailer;
    }

    public boolean isDirectAssigned() {
        return directAssigned;
    }
}
