/*
 * Photo bean: an id, the photo's URI kept as a string, a timestamp, the id of the location where
 * it was taken, and a separate url. Every field is settable without checks.
 */
package com.synolio.ism.workforceapp.domain.model;

/**
 * A photo taken for an issue or a work order execution.
 */
public class Media {

    private long id;
    private String photoUriString;
    private long timestamp;
    /**
     * A long id, not a Location object, and 0 until set.
     */
    private long locationId;
    /**
     * Independent of photoUriString, so either one may be null while the other is filled.
     */
    private String url;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getPhotoUriString() {
        return photoUriString;
    }

    public void setPhotoUriString(String photoUriString) {
        this.photoUriString = photoUriString;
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

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
