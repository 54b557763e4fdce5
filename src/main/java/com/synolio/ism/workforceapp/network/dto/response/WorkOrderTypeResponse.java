/*
 * Describes one work order type read from JSON with capitalized keys; every field has a setter, so
 * instances can also be built or changed in code.
 */
package com.synolio.ism.workforceapp.network.dto.response;

import com.google.gson.annotations.SerializedName;

public class WorkOrderTypeResponse {

    @SerializedName("ID")
    private long id;
    /**
     * The key CodeExt is stored in code_ext, whose accessors keep the underscore.
     */
    @SerializedName("CodeExt")
    private String code_ext;
    @SerializedName("Description")
    private String description;
    @SerializedName("Country")
    private String country;
    /**
     * MandatoryPhoto is a boxed Boolean, so getMandatoryPhoto may return null when the key is
     * missing.
     */
    @SerializedName("MandatoryPhoto")
    private Boolean mandatoryPhoto;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getCode_ext() {
        return code_ext;
    }

    public void setCode_ext(String code_ext) {
        this.code_ext = code_ext;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public Boolean getMandatoryPhoto() {
        return mandatoryPhoto;
    }

    public void setMandatoryPhoto(Boolean mandatoryPhoto) {
        this.mandatoryPhoto = mandatoryPhoto;
    }

}
