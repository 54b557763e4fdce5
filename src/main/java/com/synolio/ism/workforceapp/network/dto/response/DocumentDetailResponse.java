package com.synolio.ism.workforceapp.network.dto.response;

import com.google.gson.annotations.SerializedName;

/**
 * One entry of the document list. The url is what the document download asks for; size is in
 * bytes.
 */
public class DocumentDetailResponse {

    @SerializedName("Name")
    private String name;
    @SerializedName("Description")
    private String description;
    @SerializedName("Url")
    private String url;
    @SerializedName("Size")
    private int size;

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getUrl() {
        return url;
    }

    public int getSize() {
        return size;
    }
}
