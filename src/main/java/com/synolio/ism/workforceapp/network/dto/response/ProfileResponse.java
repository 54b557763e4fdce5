package com.synolio.ism.workforceapp.network.dto.response;

import com.google.gson.annotations.SerializedName;

/**
 * The user's profile code; "025" is a supervisor.
 */
public class ProfileResponse {

    @SerializedName("profile")
    private String profile;

    public String getProfile() {
        return profile;
    }
}
