/*
 * One retailer from the retailers call, read by Gson from the names "ID", "Description" and
 * "Country"; it offers only getters.
 */
package com.synolio.ism.workforceapp.network.dto.response;

import com.google.gson.annotations.SerializedName;

public class RetailerResponse {

    @SerializedName("ID")
    private long id;
    @SerializedName("Description")
    private String description;
    @SerializedName("Country")
    private String country;

    public long getId() {
        return id;
    }

    public String getDescription() {
        return description;
    }

    public String getCountry() {
        return country;
    }
}
