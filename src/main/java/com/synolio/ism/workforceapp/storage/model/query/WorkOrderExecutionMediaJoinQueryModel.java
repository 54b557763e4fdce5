/*
 * Holds one row of a DBFlow query about a media item of a work order execution: id, local path,
 * timestamp, a location id, a sync flag and a url. The flag is a primitive boolean, so an object
 * whose flag is never set reads as not synced.
 */
package com.synolio.ism.workforceapp.storage.model.query;

import com.raizlabs.android.dbflow.structure.BaseQueryModel;

public class WorkOrderExecutionMediaJoinQueryModel extends BaseQueryModel {

    private long id;

    private String path;

    private long timestamp;

    /**
     * Primitive long, so a missing location id reads as 0.
     */
    private long locationId;

    private boolean synced;

    /**
     * Kept apart from path; either may be null without the other being null.
     */
    private String url;

    public WorkOrderExecutionMediaJoinQueryModel() {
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

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public long getLocationId() {
        return locationId;
    }

    public void setLocationId(long locationId) {
        this.locationId = locationId;
    }

    public boolean isSynced() {
        return synced;
    }

    public void setSynced(boolean synced) {
        this.synced = synced;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
