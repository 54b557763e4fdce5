/*
 * Mutable holder for one catalogue activity: a numeric id plus country, code and description
 * strings, each read and written through plain getters and setters with no checks.
 */
package com.synolio.ism.workforceapp.domain.model;

/**
 * An activity of the code catalogue.
 */
public class Activity {

    /**
     * Primitive long, so an activity that was never given an id reads as 0.
     */
    private long id;
    private String country;
    private String code;
    private String description;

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
