/*
 * Row with the same fields as LocationDataStore, kept in a separate model class so its readings
 * are stored apart from that one. Values pass through plain getters and setters with no checks,
 * and BaseModel provides the persistence calls.
 */
package com.synolio.ism.workforceapp.storage.model;

import com.raizlabs.android.dbflow.structure.BaseModel;

public class LocationLoggDataStore extends BaseModel {

    /**
     * Package-private: the adapter reads and writes it directly.
     */
    long id;

    /**
     * A primitive double, so an unset latitude or longitude reads 0.0, the same as a real zero.
     */
    private double latitude;

    private double longitude;

    /**
     * Accuracy and speed are floats and start at 0 when not set.
     */
    private float accuracy;

    private float speed;

    /**
     * time and currentTime are two separate longs; this class neither derives one from the other
     * nor checks their order.
     */
    private long time;

    /**
     * The provider name is stored as given and may be null.
     */
    private String provider;

    private long currentTime;

    public LocationLoggDataStore() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public float getAccuracy() {
        return accuracy;
    }

    public void setAccuracy(float accuracy) {
        this.accuracy = accuracy;
    }

    public float getSpeed() {
        return speed;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getProvider() {
        return provider;
    }

    public void setProvider(String provider) {
        this.provider = provider;
    }

    public long getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
    }
}
