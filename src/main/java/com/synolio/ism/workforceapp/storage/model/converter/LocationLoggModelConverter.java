/*
 * Builds LocationLoggDataStore rows for storage from either a domain Location or a LocationLogg,
 * copying a time, latitude and longitude. The list method converts each Location and then empties
 * the input list.
 */
package com.synolio.ism.workforceapp.storage.model.converter;

import com.synolio.ism.workforceapp.domain.model.Location;
import com.synolio.ism.workforceapp.domain.model.LocationLogg;
import com.synolio.ism.workforceapp.storage.model.LocationLoggDataStore;

import java.util.ArrayList;
import java.util.List;

public class LocationLoggModelConverter {

    public static List<LocationLoggDataStore> convertListToStorageModel(List<Location> locationDataStores) {
        List<LocationLoggDataStore> locations = new ArrayList<>();
        for (Location task : locationDataStores) {
            locations.add(convertToStorageModel(task));
        }
        // The caller's list is cleared here, and a null element in it becomes a null entry in the
        // result rather than an exception.
        locationDataStores.clear();
        return locations;
    }

    public static LocationLoggDataStore convertToStorageModel(Location locationDataStore) {
        if(locationDataStore == null)
            return null;
        LocationLoggDataStore l = new LocationLoggDataStore();
        // A Location's capture time goes into the log's current-time field, and no id is copied
        // from the Location.
        l.setCurrentTime(locationDataStore.getCaptureTime());
        l.setLatitude(locationDataStore.getLatitude());
        l.setLongitude(locationDataStore.getLongitude());
        return l;
    }

    public static LocationLoggDataStore convertToStorageModelLogg(LocationLogg locationLogg) {
        if(locationLogg == null)
            return null;
        LocationLoggDataStore l = new LocationLoggDataStore();
        l.setCurrentTime(locationLogg.getCurrentTime());
        l.setLatitude(locationLogg.getLatitude());
        l.setLongitude(locationLogg.getLongitude());
        return l;
    }
}
