package com.synolio.ism.workforceapp.network.dto.request;

import com.google.gson.annotations.SerializedName;

/**
 * One photo of a report: the url the upload returned, its time in seconds and where it was taken.
 */
public class MediaWorkOrderExecutionRequest {

    @SerializedName("url")
    private String url;
    @SerializedName("date")
    private long date;
    @SerializedName("latitude")
    private Double latitude;
    @SerializedName("longitude")
    private Double longitude;

    public void setUrl(String url) {
        this.url = url;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }
}
