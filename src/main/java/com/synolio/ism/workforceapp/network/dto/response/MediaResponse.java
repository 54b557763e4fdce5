package com.synolio.ism.workforceapp.network.dto.response;

import com.google.gson.annotations.SerializedName;

/**
 * The name under which the server stored an issue photo.
 */
public class MediaResponse {

    @SerializedName("name")
    private String name;

    public String getName() {
        return name;
    }
}
