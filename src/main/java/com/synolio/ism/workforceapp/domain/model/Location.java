/*
 * Holds one location fix. Latitude, longitude and captureTime are boxed and may be null. accuracy,
 * speed, time and provider have getters but no setters here, so after the no-argument constructor
 * they read 0, 0, 0 and null.
 */
package com.synolio.ism.workforceapp.domain.model;

/**
 * A location fix; the capture time is when the app stored it.
 */
public class Location {

    private long id;
    /**
     * Boxed Doubles, so a fix without coordinates holds null; unboxing either into a double would
     * throw NullPointerException.
     */
    private Double latitude;
    private Double longitude;
    private float accuracy;
    private float speed;
    private long time;
    private String provider;
    /**
     * A nullable Long, kept apart from the primitive time field, so the two timestamps can differ.
     */
    private Long captureTime;

    /**
     * Leaves every field at its Java default.
     */
    public Location() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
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

    public float getAccuracy() {
        return accuracy;
    }

    public float getSpeed() {
        return speed;
    }

    public long getTime() {
        return time;
    }

    public String getProvider() {
        return provider;
    }

    public Long getCaptureTime() {
        return captureTime;
    }

    public void setCaptureTime(Long captureTime) {
        this.captureTime = captureTime;
    }
}
