/*
 * Period row with a description, a country id and start and end times in milliseconds. BaseModel
 * provides the persistence calls, and the values are stored as given.
 */
package com.synolio.ism.workforceapp.storage.model;

import com.raizlabs.android.dbflow.structure.BaseModel;

public class PeriodDataStore extends BaseModel {

    /**
     * A boxed Long, so the id is null until set.
     */
    private Long id;

    private String description;

    /**
     * The country id is a String, unlike the numeric ids used elsewhere in these rows.
     */
    private String countryId;

    /**
     * Start and end are independent longs, and nothing here checks that the start comes before the
     * end.
     */
    private long startDateInMillis;

    private long endDateInMillis;

    public PeriodDataStore() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getCountryId() {
        return countryId;
    }

    public void setCountryId(String countryId) {
        this.countryId = countryId;
    }

    public long getStartDateInMillis() {
        return startDateInMillis;
    }

    public void setStartDateInMillis(long startDateInMillis) {
        this.startDateInMillis = startDateInMillis;
    }

    public long getEndDateInMillis() {
        return endDateInMillis;
    }

    public void setEndDateInMillis(long endDateInMillis) {
        this.endDateInMillis = endDateInMillis;
    }
}
