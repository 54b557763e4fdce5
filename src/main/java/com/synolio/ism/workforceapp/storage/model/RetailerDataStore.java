/*
 * Retailer row with a boxed id, a country id held as a String and a description, all stored as
 * given. BaseModel provides the persistence calls.
 */
package com.synolio.ism.workforceapp.storage.model;

import com.raizlabs.android.dbflow.structure.BaseModel;

public class RetailerDataStore extends BaseModel {

    /**
     * A boxed Long, so the id is null until set.
     */
    private Long id;

    private String countryId;

    private String description;

    public RetailerDataStore() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCountryId() {
        return countryId;
    }

    public void setCountryId(String countryId) {
        this.countryId = countryId;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
