/*
 * Builds domain Location objects from stored LocationDataStore rows, copying id, latitude and
 * longitude, and taking the stored current time as the capture time. The list method converts each
 * row and then empties the input list.
 */
package com.synolio.ism.workforceapp.storage.model.converter;

import com.synolio.ism.workforceapp.domain.model.Location;
import com.synolio.ism.workforceapp.storage.model.LocationDataStore;

import java.util.ArrayList;
import java.util.List;

public class LocationModelConverter {

    public static List<Location> convertListToDomainModel(List<LocationDataStore> locationDataStores) {
        List<Location> locations = new ArrayList<>();
        for (LocationDataStore task : locationDataStores) {
            locations.add(convertToDomainModel(task));
        }
        locationDataStores.clear();
        return locations;
    }

    public static Location convertToDomainModel(LocationDataStore locationDataStore) {
        // A null row gives null, which the list method adds to its result as a null entry.
        if(locationDataStore == null)
            return null;
        Location l = new Location();
        l.setId(locationDataStore.getId());
        l.setLatitude(locationDataStore.getLatitude());
        l.setLongitude(locationDataStore.getLongitude());
        l.setCaptureTime(locationDataStore.getCurrentTime());
        return l;
    }
}
