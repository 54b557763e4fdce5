/*
 * One activity of the list the activities call returns, read by Gson from capitalized JSON names.
 * It has only getters, and a missing ID reads as 0.
 */
package com.synolio.ism.workforceapp.network.dto.response;

import com.google.gson.annotations.SerializedName;

public class ActivityResponse {

    @SerializedName("ID")
    private long id;
    @SerializedName("Country")
    private String country;
    @SerializedName("Code")
    private String code;
    @SerializedName("Description")
    private String description;

    public long getId() {
        return id;
    }

    public String getCountry() {
        return country;
    }

    public String getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }
}
