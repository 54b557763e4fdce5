/*
 * Request body for the upgrade check, sending the app version under the JSON field "appversion".
 */
package com.synolio.ism.workforceapp.network.dto.request;

import com.google.gson.annotations.SerializedName;

public class MustUpgradeRequest {

    @SerializedName("appversion")
    private int appVersion;

    public MustUpgradeRequest(int appVersion) {
        this.appVersion = appVersion;
    }
}
