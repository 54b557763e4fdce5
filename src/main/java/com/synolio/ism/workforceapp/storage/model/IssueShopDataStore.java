/*
 * Pair row joining one issue id to one shop id, with BaseModel supplying its persistence calls.
 */
package com.synolio.ism.workforceapp.storage.model;

import com.raizlabs.android.dbflow.structure.BaseModel;

public class IssueShopDataStore extends BaseModel {

    private long id;

    private long issueId;

    private long shopId;

    public IssueShopDataStore() {
    }

    /**
     * Sets only the pair; the id stays 0, and nothing here checks that either id exists or that
     * the pair is not already stored.
     */
    public IssueShopDataStore(long issueId, long shopId) {
        this.issueId = issueId;
        this.shopId = shopId;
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

    public long getShopId() {
        return shopId;
    }

    public void setShopId(long shopId) {
        this.shopId = shopId;
    }
}
