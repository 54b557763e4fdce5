/*
 * One work order revision; Gson converts the Date value into a java.util.Date, so the text must
 * match that Gson instance's date format.
 */
package com.synolio.ism.workforceapp.network.dto.response;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class WorkOrderResponseRevisionItem {
    @SerializedName("ID")
    private long id;

    @SerializedName("Date")
    private Date date;

    public long getId() {
        return id;
    }

    public Date getDate() {
        return date;
    }
}
