/*
 * Gson request body carrying a single activity id under the JSON key "id".
 */
package com.synolio.ism.workforceapp.network.dto.request;

import com.google.gson.annotations.SerializedName;

public class ActivityRequest {

    @SerializedName("id")
    private long id;

    public void setId(long id) {
        this.id = id;
    }
}
