// Stand-in for Google's LocationRequest (Play services, not usable here): the update settings that
// FusedLocationProviderApi hands on to the platform's LocationManager.
package com.google.android.gms.location;

public class LocationRequest {

    public static final int PRIORITY_HIGH_ACCURACY = 100;

    // Defaults of the real class: one hour, balanced power accuracy.
    long interval = 3600000L;
    float smallestDisplacement;
    int priority = 102;

    public LocationRequest setInterval(long millis) {
        interval = millis;
        return this;
    }

    public LocationRequest setSmallestDisplacement(float meters) {
        smallestDisplacement = meters;
        return this;
    }

    public LocationRequest setPriority(int priority) {
        this.priority = priority;
        return this;
    }

    /**
     * The platform's providers do not batch fixes, so each one is delivered at once.
     */
    public LocationRequest setMaxWaitTime(long millis) {
        return this;
    }
}
