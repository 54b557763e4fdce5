/*
 * Row for a captured media file: its local path, a capture timestamp, a location id, a synced flag
 * and a remote url. It also keeps the time of the last send attempt and the last send error.
 * BaseModel provides the persistence calls.
 */
package com.synolio.ism.workforceapp.storage.model;

import com.raizlabs.android.dbflow.structure.BaseModel;

public class MediaDataStore extends BaseModel {

    private long id;

    /**
     * The local file path, kept separate from the remote url, so a row can have a path before it
     * has a url.
     */
    private String path;

    /**
     * This timestamp is separate from timestampLastTry; setting one never changes the other.
     */
    private long timestamp;

    private long locationId;

    /**
     * synced and url are package-private: the adapter reads and writes them directly.
     */
    boolean synced;

    String url;

    /**
     * timestampLastTry and lastSendError are independent of synced, so a synced row can still hold
     * an older error and try time, because nothing here clears them.
     */
    private long timestampLastTry;

    /**
     * Null until an error text is set.
     */
    private String lastSendError;

    public MediaDataStore() {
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

    public long getTimestampLastTry() {
        return timestampLastTry;
    }

    public void setTimestampLastTry(long timestampLastTry) {
        this.timestampLastTry = timestampLastTry;
    }

    public String getLastSendError() {
        return lastSendError;
    }

    public void setLastSendError(String lastSendError) {
        this.lastSendError = lastSendError;
    }
}
