/*
 * Read-only log entry holding coordinates as primitive doubles and a long currentTime, exposed
 * through getters, with no setters or constructor arguments.
 */
package com.synolio.ism.workforceapp.domain.model;

/**
 * An entry of the location log.
 */
public class LocationLogg {

    private double latitude;
    private double longitude;
    private long currentTime;

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public long getCurrentTime() {
        return currentTime;
    }
}
