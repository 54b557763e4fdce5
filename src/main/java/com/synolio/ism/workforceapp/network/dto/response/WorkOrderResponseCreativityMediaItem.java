/*
 * Holds one creativity media entry of a work order, read from the keys ID and Url; a missing ID
 * gives 0.
 */
package com.synolio.ism.workforceapp.network.dto.response;

import com.google.gson.annotations.SerializedName;

public class WorkOrderResponseCreativityMediaItem {
    @SerializedName("ID")
    private long id ;

    @SerializedName("Url")
    private String url ;

    public long getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }
}
