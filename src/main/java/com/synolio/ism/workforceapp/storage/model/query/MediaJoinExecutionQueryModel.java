/*
 * Holds one row of a DBFlow query about a media file: its id, local path, timestamp, work order
 * code, username, position and url. Unlike the primitive coordinates of the issue and execution
 * models, latitude and longitude here are boxed Doubles, so a row without a position keeps null
 * rather than 0.0. toString prints all eight fields and quotes the four strings.
 */
package com.synolio.ism.workforceapp.storage.model.query;

import com.raizlabs.android.dbflow.structure.BaseQueryModel;

public class MediaJoinExecutionQueryModel extends BaseQueryModel {

    private long idMedia;

    private String path;

    private long timestamp;

    private String workOrderCode;

    private String username;

    /**
     * Boxed, so callers must check for null before using it as a double or they get a
     * NullPointerException.
     */
    private Double latitude;

    private Double longitude;

    /**
     * path and url are kept apart; either may be null without the other being null.
     */
    private String url;

    public MediaJoinExecutionQueryModel() {
    }

    public long getIdMedia() {
        return idMedia;
    }

    public void setIdMedia(long idMedia) {
        this.idMedia = idMedia;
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

    public String getWorkOrderCode() {
        return workOrderCode;
    }

    public void setWorkOrderCode(String workOrderCode) {
        this.workOrderCode = workOrderCode;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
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

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        return "MediaJoinExecutionQueryModel{" +
                "idMedia=" + idMedia +
                ", path='" + path + '\'' +
                ", timestamp=" + timestamp +
                ", workOrderCode='" + workOrderCode + '\'' +
                ", username='" + username + '\'' +
                ", latitude=" + latitude +
                ", longitude=" + longitude +
                ", url='" + url + '\'' +
                '}';
    }
}
