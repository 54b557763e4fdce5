/*
 * Holds the success flag of a logout reply; because it is a boxed Boolean, it is null when the key
 * is absent, so avoid unboxing it directly.
 */
package com.synolio.ism.workforceapp.network.dto.response;

import com.google.gson.annotations.SerializedName;

public class LogoutResponse {

    @SerializedName("success")
    private Boolean success;

    public Boolean getSuccess() {
        return success;
    }

}
