package com.synolio.ism.workforceapp.presentation.ui.events;

import android.location.Location;

/**
 * Posted when the device has moved far enough from the last reference location for the shop
 * distances to be worked out again.
 */
public class DistanceRefreshEvent {

    private Location location;

    public DistanceRefreshEvent(Location location) {
        this.location = location;
    }

    public Location getLocation() {
        return location;
    }
}
