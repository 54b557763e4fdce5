/*
 * Read-only description of one issue type, parsed from JSON with capitalized keys; there are no
 * setters, so the values come only from Gson.
 */
package com.synolio.ism.workforceapp.network.dto.response;

import com.google.gson.annotations.SerializedName;

public class IssueTypeResponse {
    @SerializedName("ID")
    private int id;
    /**
     * The JSON key Code is stored as type and returned by getType.
     */
    @SerializedName("Code")
    private String type;
    @SerializedName("Description")
    private String description;
    @SerializedName("Country")
    private String country;
    @SerializedName("Item")
    private String item;
    /**
     * A missing MandatoryMedia or MandatoryComments key leaves the flag false, because both fields
     * are primitive boolean.
     */
    @SerializedName("MandatoryMedia")
    private boolean mandatoryMedia;
    @SerializedName("MandatoryComments")
    private boolean mandatoryComments;
    @SerializedName("CommentsHelp")
    private String commentsHelp;

    public int getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getDescription() {
        return description;
    }

    public String getCountry() {
        return country;
    }

    public String getCommentsHelp() {
        return commentsHelp;
    }

    public boolean isMandatoryMedia() {
        return mandatoryMedia;
    }

    public boolean isMandatoryComments() {
        return mandatoryComments;
    }

    public String getItem() {
        return item;
    }

}
