package com.synolio.ism.workforceapp.network.dto.response;

import com.google.gson.annotations.SerializedName;

/**
 * The url under which the server stored a work order photo.
 */
public class MediaWorkOrderResponse {

    @SerializedName("url")
    private String url;

    public String getUrl() {
        return url;
    }
}
