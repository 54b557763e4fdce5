/*
 * Pair row joining one issue id to one work order id, with BaseModel supplying its persistence
 * calls.
 */
package com.synolio.ism.workforceapp.storage.model;

import com.raizlabs.android.dbflow.structure.BaseModel;

public class IssueWorkOrderDataStore extends BaseModel {

    private long id;

    private long issueId;

    private long workOrderId;

    public IssueWorkOrderDataStore() {
    }

    /**
     * Sets only the pair; the id stays 0, and nothing here checks that either id exists or that
     * the same pair is not stored twice.
     */
    public IssueWorkOrderDataStore(long issueId, long workOrderId) {
        this.issueId = issueId;
        this.workOrderId = workOrderId;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getIssueId() {
        return issueId;
    }

    public void setIssueId(long issueId) {
        this.issueId = issueId;
    }

    public long getWorkOrderId() {
        return workOrderId;
    }

    public void setWorkOrderId(long workOrderId) {
        this.workOrderId = workOrderId;
    }
}
