package com.synolio.ism.workforceapp.network.dto.response;

import com.google.gson.annotations.SerializedName;

/**
 * data is "true" when the app version sent is below the minimum.
 */
public class MustUpgradeResponse {

    @SerializedName("data")
    private String data;

    public String getData() {
        return data;
    }
}
