/*
 * Row pairing a creativity media path with a work order id; BaseModel provides its persistence
 * calls and the fields are stored as given.
 */
package com.synolio.ism.workforceapp.storage.model;

import com.raizlabs.android.dbflow.structure.BaseModel;

public class CreativityMediaURLDataStore extends BaseModel {

    private long id;

    private String path;

    private long workOrderId;

    public CreativityMediaURLDataStore() {
    }

    /**
     * Sets only the path and the work order; the id stays 0 until setId is called.
     */
    public CreativityMediaURLDataStore(String path, long workOrderId) {
        this.path = path;
        this.workOrderId = workOrderId;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public long getWorkOrderId() {
        return workOrderId;
    }

    public void setWorkOrderId(long workOrderId) {
        this.workOrderId = workOrderId;
    }
}
