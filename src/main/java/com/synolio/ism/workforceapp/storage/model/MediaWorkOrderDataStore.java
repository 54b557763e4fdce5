/*
 * Plain row model that links one work-order execution to one media item by their numeric ids; the
 * matching adapter reads and writes these three fields.
 */
package com.synolio.ism.workforceapp.storage.model;

import com.raizlabs.android.dbflow.structure.BaseModel;

/**
 * Table to link media with work order .
 */
public class MediaWorkOrderDataStore extends BaseModel {

    private long id;

    private long idWorkOrderExecution;

    private long idMedia;

    public MediaWorkOrderDataStore() {
    }

    /**
     * Leaves id at 0, which the adapter treats as not yet stored; the database assigns the real id
     * on insert.
     */
    public MediaWorkOrderDataStore(long idWorkOrderExecution, long idMedia) {
        this.idWorkOrderExecution = idWorkOrderExecution;
        this.idMedia = idMedia;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getIdWorkOrderExecution() {
        return idWorkOrderExecution;
    }

    public void setIdWorkOrderExecution(long idWorkOrderExecution) {
        this.idWorkOrderExecution = idWorkOrderExecution;
    }

    public long getIdMedia() {
        return idMedia;
    }

    public void setIdMedia(long idMedia) {
        this.idMedia = idMedia;
    }
}
