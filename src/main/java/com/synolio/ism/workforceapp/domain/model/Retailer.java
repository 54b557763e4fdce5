/*
 * Retailer value whose three fields are set only through its constructor; the id is a boxed Long
 * and may be null.
 */
package com.synolio.ism.workforceapp.domain.model;

/**
 * A retailer of a country.
 */
public class Retailer {

    private Long id;
    private String countryId;
    private String description;

    public Retailer(Long id, String countryId, String description) {
        this.id = id;
        this.countryId = countryId;
        this.description = description;
    }

    public String getDescription() {
        return description;
    }
}
