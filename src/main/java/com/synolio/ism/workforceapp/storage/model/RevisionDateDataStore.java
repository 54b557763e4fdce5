/*
 * Row pairing a date held as a long with a work order id; BaseModel provides the persistence
 * calls.
 */
package com.synolio.ism.workforceapp.storage.model;

import com.raizlabs.android.dbflow.structure.BaseModel;

public class RevisionDateDataStore extends BaseModel {

    private long id;

    private long date;

    private long workOrderId;

    public RevisionDateDataStore() {
    }

    /**
     * Sets only the date and the work order; the id stays 0, and more than one date for the same
     * work order is not prevented here.
     */
    public RevisionDateDataStore(long date, long workOrderId) {
        this.date = date;
        this.workOrderId = workOrderId;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public long getWorkOrderId() {
        return workOrderId;
    }

    public void setWorkOrderId(long workOrderId) {
        this.workOrderId = workOrderId;
    }
}
