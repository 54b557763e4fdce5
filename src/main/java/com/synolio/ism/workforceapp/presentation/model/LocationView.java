/*
 * Holds one captured location: an id, latitude, longitude and capture time. The coordinates and
 * time are boxed types, so unlike the id they can be null, as they are after the no-argument
 * constructor.
 */
package com.synolio.ism.workforceapp.presentation.model;

public class LocationView {

    private long id;
    private Double latitude;
    private Double longitude;
    private Long captureTime;

    public LocationView() {
    }

    public LocationView(long id, Double latitude, Double longitude, Long captureTime) {
        this.id = id;
        this.latitude = latitude;
        this.longitude = longitude;
        this.captureTime = captureTime;
    }

    @Override
    public String toString() {
        // Boxed values concatenate as their text or as "null"; latitude 1.5, longitude 2.0 and
        // capture time 100 give "Location [1.5,2.0] at 100".
        return "Location [" + latitude + "," + longitude + "] at " + captureTime;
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

    public Long getCaptureTime() {
        return captureTime;
    }

    public void setCaptureTime(Long captureTime) {
        this.captureTime = captureTime;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }
}
