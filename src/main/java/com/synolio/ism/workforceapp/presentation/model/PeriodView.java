/*
 * A period with an id, description, start and end times in epoch milliseconds and an order number.
 * The start and end are formatted as text with Android's DateFormat using DATE_FORMAT, and
 * toString joins the two formatted dates with SEPARATOR.
 */
package com.synolio.ism.workforceapp.presentation.model;

import android.text.format.DateFormat;

public class PeriodView {

    public static final String SEPARATOR = "-";
    /**
     * The pattern gives a two-digit day, the full month name and a four-digit year, and it already
     * contains dashes, the same character as SEPARATOR, so toString output has five dashes and
     * splitting it on "-" yields six pieces, not two.
     */
    public static final String DATE_FORMAT = "dd-MMMM-yyyy";
    private long id;
    private String description;
    private long startDateInMillis;
    private long endDateInMillis;
    private int order;

    public PeriodView(long id, String description, long startDateInMillis, long endDateInMillis, int order) {
        this.id = id;
        this.description = description;
        this.startDateInMillis = startDateInMillis;
        this.endDateInMillis = endDateInMillis;
        this.order = order;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public long getStartDateInMillis() {
        return startDateInMillis;
    }

    public String getStartDateWithDefaultFormat() {
        // DateFormat.format renders the millis in the device's default time zone and locale, so
        // the day and month name can differ between devices for the same value.
        return DateFormat.format(PeriodView.DATE_FORMAT, startDateInMillis).toString();
    }

    public void setStartDateInMillis(long startDateInMillis) {
        this.startDateInMillis = startDateInMillis;
    }

    public long getEndDateInMillis() {
        return endDateInMillis;
    }

    public String getEndDateWithDefaultFormat() {
        return DateFormat.format(PeriodView.DATE_FORMAT, endDateInMillis).toString();
    }

    public void setEndDateInMillis(long endDateInMillis) {
        this.endDateInMillis = endDateInMillis;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    @Override
    public String toString() {
        // Start and end are each formatted on every call; nothing is cached.
        return getStartDateWithDefaultFormat()+SEPARATOR+getEndDateWithDefaultFormat();
    }
}
