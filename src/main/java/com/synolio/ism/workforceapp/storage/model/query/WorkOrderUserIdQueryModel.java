/*
 * Holds two longs from a DBFlow query, id and woId, one pair per row; unset values read as 0.
 */
package com.synolio.ism.workforceapp.storage.model.query;

import com.raizlabs.android.dbflow.structure.BaseQueryModel;

public class WorkOrderUserIdQueryModel extends BaseQueryModel {

    private long id;

    private long woId;

    public WorkOrderUserIdQueryModel() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getWoId() {
        return woId;
    }

    public void setWoId(long woId) {
        this.woId = woId;
    }
}
