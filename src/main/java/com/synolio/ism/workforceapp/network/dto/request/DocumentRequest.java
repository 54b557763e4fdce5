package com.synolio.ism.workforceapp.network.dto.request;

import com.google.gson.annotations.SerializedName;

/**
 * Names the document to download by the url given in the document list.
 */
public class DocumentRequest {

    @SerializedName("name")
    private String name;

    public void setName(String name) {
        this.name = name;
    }
}
