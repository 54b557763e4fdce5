/*
 * Shop row with address, region, coordinates and brand, plus two child lists loaded lazily through
 * DBFlow's SQLite query builder. getPeriods and getUsers fill their field on first use and return
 * the field itself, so every caller shares one list. The queries depend on the generated
 * ShopPeriodDataStore_Table and ShopUserDataStore_Table classes and on the id being set. The other
 * fields are plain values with no checks.
 */
package com.synolio.ism.workforceapp.storage.model;

import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.util.List;
import java.util.Map;

/**
 * Persisted shop row. Its period and user links live in their own tables, linked by idShop; the
 * adapter saves, inserts and deletes them with the shop. periodIds, levels, userId and retailer
 * are not stored: they come with the download (levels maps a period id to the shop's level in it).
 */
public class ShopDataStore extends BaseModel {

    /**
     * A boxed Long, null until the shop has an id; while it is null, both child getters skip their
     * query and return the field as it is, null included.
     */
    private Long id;

    private String countryExtId;

    private String retailerExtId;

    private String description;

    private String address;

    private String city;

    private String province;

    private String region;

    private String country;

    private String zone;

    /**
     * Double rather than double, so a shop without coordinates can hold null instead of 0.0;
     * unboxing a null value throws.
     */
    private Double latitude;

    private Double longitude;

    private String brand;

    /**
     * Package-private and without setters, so only code in this package can assign these lists
     * directly.
     */
    List<ShopPeriodDataStore> periods;

    List<ShopUserDataStore> users;

    private long[] periodIds;

    private Map<Integer, Integer> levels;

    private long userId;

    private String retailer;

    public ShopDataStore() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCountryExtId() {
        return countryExtId;
    }

    public void setCountryExtId(String countryExtId) {
        this.countryExtId = countryExtId;
    }

    public String getRetailerExtId() {
        return retailerExtId;
    }

    public void setRetailerExtId(String retailerExtId) {
        this.retailerExtId = retailerExtId;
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

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getZone() {
        return zone;
    }

    public void setZone(String zone) {
        this.zone = zone;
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

    public List<ShopPeriodDataStore> getPeriods() {
        // Same lazy rule as WorkOrderDataStore's children: a null or empty list with a known id is
        // read again by idShop.
        if ((periods == null || periods.isEmpty()) && id != null) {
            // Example: with id 12 and periods null, this selects the ShopPeriodDataStore rows
            // whose idShop is 12 and caches them; the next call, if the list is not empty, returns
            // it without querying.
            periods = SQLite.select()
                    .from(ShopPeriodDataStore.class)
                    .where(ShopPeriodDataStore_Table.idShop.eq(id))
                    .queryList();
        }
        // The cached list itself is returned, so a caller that adds to it changes what later calls
        // see, and clearing it makes the next call query again.
        return periods;
    }

    public List<ShopUserDataStore> getUsers() {
        // Same rule for users, keyed by idShop; with id 12 the query selects the ShopUserDataStore
        // rows whose idShop is 12.
        if ((users == null || users.isEmpty()) && id != null) {
            users = SQLite.select()
                    .from(ShopUserDataStore.class)
                    .where(ShopUserDataStore_Table.idShop.eq(id))
                    .queryList();
        }
        return users;
    }

    /**
     * Returns the array itself, not a copy, so a caller's changes show up here.
     */
    public long[] getPeriodIds() {
        return periodIds;
    }

    public void setPeriodIds(long[] periodIds) {
        this.periodIds = periodIds;
    }

    /**
     * The keys are Integer, so a lookup with a Long key finds nothing, because a Long never equals
     * an Integer; a long period id has to be narrowed first.
     */
    public Map<Integer, Integer> getLevels() {
        return levels;
    }

    public void setLevels(Map<Integer, Integer> levels) {
        this.levels = levels;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getRetailer() {
        return retailer;
    }
}
