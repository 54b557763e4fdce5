/*
 * Plain row holding an activity entry by country, code and description, with DBFlow's BaseModel
 * supplying save, insert, update and delete. The values are stored and returned as given, with no
 * checks.
 */
package com.synolio.ism.workforceapp.storage.model;

import com.raizlabs.android.dbflow.structure.BaseModel;

public class ActivityDataStore extends BaseModel {

    /**
     * As a primitive long, the id reads 0 until it is set.
     */
    private long id;

    private String country;

    private String code;

    private String description;

    public ActivityDataStore() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
