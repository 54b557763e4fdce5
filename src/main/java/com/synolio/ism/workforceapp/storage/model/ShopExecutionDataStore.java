/*
 * Plain record of one shop execution, linking a shop id, a user id and a check-location id to an
 * execution code, a source type, a synced flag and a time stamp. Every numeric and boolean field
 * is a primitive, so none of them can be null.
 */
package com.synolio.ism.workforceapp.storage.model;

import com.raizlabs.android.dbflow.structure.BaseModel;

public class ShopExecutionDataStore extends BaseModel {

    private long id;

    private long shopId;

    private String executionCode;

    private long userId;

    private long checkLocationId;

    private String sourceType;

    /**
     * Defaults to false when the no-argument constructor is used.
     */
    private boolean synced;

    private long timeStamp;

    /**
     * Leaves every field at its Java default: 0 for the ids and the time stamp, false for synced
     * and null for both strings.
     */
    public ShopExecutionDataStore()
    {
        super();
    }

    /**
     * Assigns all eight fields in a single call, in the order they are declared.
     */
    public ShopExecutionDataStore(long id, long shopId, String executionCode, long userId, long checkLocationId, String sourceType, boolean synced, long timeStamp) {
        this.id = id;
        this.shopId = shopId;
        this.executionCode = executionCode;
        this.userId = userId;
        this.checkLocationId = checkLocationId;
        this.sourceType = sourceType;
        this.synced = synced;
        this.timeStamp = timeStamp;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getShopId() {
        return shopId;
    }

    public void setShopId(long shopId) {
        this.shopId = shopId;
    }

    public String getExecutionCode() {
        return executionCode;
    }

    public void setExecutionCode(String executionCode) {
        this.executionCode = executionCode;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public long getCheckLocationId() {
        return checkLocationId;
    }

    public void setCheckLocationId(long checkLocationId) {
        this.checkLocationId = checkLocationId;
    }

    public String getSourceType() {
        return sourceType;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public boolean isSynced() {
        return synced;
    }

    public void setSynced(boolean synced) {
        this.synced = synced;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }
}
