package com.synolio.ism.workforceapp.network.dto.request;

import com.google.gson.annotations.SerializedName;

/**
 * The user id and the start of the period, in epoch milliseconds.
 */
public class DocumentDetailRequest {

    @SerializedName("id")
    private long id;
    @SerializedName("date")
    private long date;

    public void setId(long id) {
        this.id = id;
    }

    public void setDate(long date) {
        this.date = date;
    }
}
