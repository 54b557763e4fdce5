/*
 * Row recording a time in milliseconds against a data store name and a user id. There is one value
 * per row, and nothing is checked on set.
 */
package com.synolio.ism.workforceapp.storage.model;

import com.raizlabs.android.dbflow.structure.BaseModel;

public class LastUpdateDataStore extends BaseModel {

    private long id;

    /**
     * Free text; this class does not stop two rows from having the same name and user.
     */
    private String dataStoreName;

    private long userId;

    /**
     * Milliseconds as a long; it reads 0 when never set.
     */
    private long timeInMillis;

    public LastUpdateDataStore() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getDataStoreName() {
        return dataStoreName;
    }

    public void setDataStoreName(String dataStoreName) {
        this.dataStoreName = dataStoreName;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public long getTimeInMillis() {
        return timeInMillis;
    }

    public void setTimeInMillis(long timeInMillis) {
        this.timeInMillis = timeInMillis;
    }
}
