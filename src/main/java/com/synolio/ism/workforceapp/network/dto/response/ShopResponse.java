/*
 * One shop from the shops call, read by Gson from capitalized JSON names and exposed only through
 * getters. The address, retailer and coordinate fields are plain copies of the JSON, while Periods
 * and Level together describe the shop's assignment per period.
 */
package com.synolio.ism.workforceapp.network.dto.response;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

/**
 * A shop assigned to the user. Periods lists the ids of the periods it is assigned in, and Level
 * maps each of those period ids to the shop's level in it, e.g. {"12": 2}.
 */
public class ShopResponse {

    @SerializedName("ID")
    private long id;
    @SerializedName("CountryShopDesc")
    private String countryShopDesc;
    @SerializedName("Retailer")
    private String retailer;
    @SerializedName("Description")
    private String description;
    @SerializedName("Address")
    private String address;
    @SerializedName("City")
    private String city;
    @SerializedName("Province")
    private String province;
    @SerializedName("Region")
    private String region;
    @SerializedName("Country")
    private String country;
    @SerializedName("Zone")
    private String zone;
    /**
     * Primitive coordinates, so a shop sent without them reads as 0.0, 0.0.
     */
    @SerializedName("Latitude")
    private double latitude;
    @SerializedName("Longitude")
    private double longitude;
    @SerializedName("Brand")
    private String brand;
    /**
     * Gson builds this array from a JSON array of numbers; it stays null, not empty, when the
     * field is absent.
     */
    @SerializedName("Periods")
    private long[] periods;
    @SerializedName("UserID")
    private long userId;
    /**
     * JSON object keys are text, so Gson parses each one as an Integer, turning "12" into key 12.
     * A period id taken from getPeriods is a long and must be cast to int before lookup, because
     * get with a Long key such as 12L never matches the Integer key 12.
     */
    @SerializedName("Level")
    private Map<Integer, Integer> level;

    public long getId() {
        return id;
    }

    public String getCountryShopDesc() {
        return countryShopDesc;
    }

    public String getRetailer() {
        return retailer;
    }

    public String getDescription() {
        return description;
    }

    public String getAddress() {
        return address;
    }

    public String getCity() {
        return city;
    }

    public String getProvince() {
        return province;
    }

    public String getRegion() {
        return region;
    }

    public String getCountry() {
        return country;
    }

    public String getZone() {
        return zone;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getBrand() {
        return brand;
    }

    public long[] getPeriods() {
        return periods;
    }

    public long getUserId() {
        return userId;
    }

    /**
     * Returns the map itself, so changes made by a caller show in this object.
     */
    public Map<Integer, Integer> getLevel() {
        return level;
    }
}
