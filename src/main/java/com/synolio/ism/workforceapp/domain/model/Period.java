package com.synolio.ism.workforceapp.domain.model;

/**
 * A work period.
 */
public class Period {

    private long id;
    private String description;
    private long startDateInMillis;
    private long endDateInMillis;

    public Period(Long id, String description, long startDateInMillis, long endDateInMillis) {
        this.id = id;
        this.description = description;
        this.startDateInMillis = startDateInMillis;
        this.endDateInMillis = endDateInMillis;
    }

    public long getId() {
        return id;
    }

    public String getDescription() {
        return description;
    }

    public long getStartDateInMillis() {
        return startDateInMillis;
    }

    public long getEndDateInMillis() {
        return endDateInMillis;
    }

    /**
     * -1 when the period ended before now, 1 when it starts after now, 0 when now is inside it.
     */
    public int getPeriodOrder(long now) {
        return endDateInMillis < now ? -1 : startDateInMillis > now ? 1 : 0;
    }
}
