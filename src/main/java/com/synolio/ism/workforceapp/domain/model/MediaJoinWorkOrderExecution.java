/*
 * Flat row that joins one media record, by its id, timestamp and url, with the latitude and
 * longitude of its location. It is a plain bean with getters and setters and no checks.
 */
package com.synolio.ism.workforceapp.domain.model;

/**
 * A photo of a work order execution, with the location it was taken at.
 */
public class MediaJoinWorkOrderExecution {

    private long idMedia;
    private long timestamp;
    private String url;
    /**
     * Boxed Doubles, so a photo whose location is unknown keeps null rather than 0.0; unboxing
     * them into double would throw NullPointerException.
     */
    private Double latitude;
    private Double longitude;

    public long getIdMedia() {
        return idMedia;
    }

    public void setIdMedia(long idMedia) {
        this.idMedia = idMedia;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }
}
