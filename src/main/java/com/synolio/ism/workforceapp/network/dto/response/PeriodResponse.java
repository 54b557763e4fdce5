/*
 * One period of the list the periods call returns. The dates stay as strings, so the shared Gson
 * date format never applies to them, and any parsing is left to whoever reads these strings.
 */
package com.synolio.ism.workforceapp.network.dto.response;

import com.google.gson.annotations.SerializedName;

/**
 * Start and end come as text like "2024-01-31T00:00:00".
 */
public class PeriodResponse {

    /**
     * A missing ID stays 0, since the field is a primitive.
     */
    @SerializedName("ID")
    private long id;
    @SerializedName("Description")
    private String description;
    @SerializedName("Country")
    private String country;
    @SerializedName("StartDate")
    private String startDate;
    @SerializedName("EndDate")
    private String endDate;

    public long getId() {
        return id;
    }

    public String getDescription() {
        return description;
    }

    public String getCountry() {
        return country;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }
}
