/*
 * Reply of the logs call; Gson fills status from the JSON field "status".
 */
package com.synolio.ism.workforceapp.network.dto.response;

import com.google.gson.annotations.SerializedName;

public class LogResponse {

    @SerializedName("status")
    private String status;

    public String getStatus() {
        return status;
    }
}
