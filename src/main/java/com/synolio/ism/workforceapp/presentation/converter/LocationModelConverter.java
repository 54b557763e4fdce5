package com.synolio.ism.workforceapp.presentation.converter;

import com.synolio.ism.workforceapp.domain.model.Location;
import com.synolio.ism.workforceapp.presentation.model.LocationView;

import java.util.ArrayList;
import java.util.List;

/**
 * Converts locations both ways, but the two directions do not carry the same fields.
 */
public class LocationModelConverter {

    /**
     * Converts a list of Location to a list of LocationView
     * @param locations
     * @return List<LocationView>
     */
    public static List<LocationView> convertListToPresentationModel(List<Location> locations) {

        List<LocationView> returnList = new ArrayList<>();

        for(Location location : locations)
        {
            returnList.add(convertToPresentationModel(location));
        }

        // Empties the caller's list once all elements are converted. The list-to-domain direction
        // leaves its input untouched.
        locations.clear();
        return returnList;
    }

    /**
     * Converts a Location to a LocationView
     * @param location
     * @return LocationView
     */
    public static LocationView convertToPresentationModel(Location location) {
        LocationView view = new LocationView();

        view.setId(location.getId());
        view.setLatitude(location.getLatitude());
        view.setLongitude(location.getLongitude());
        view.setCaptureTime(location.getCaptureTime());

        return view;
    }

    /**
     * Converts a list of LocationView to a list of Location
     * @param locations
     * @return List<Location>
     */
    public static List<Location> convertListToDomainModel(List<LocationView> locations) {

        List<Location> returnList = new ArrayList<>();

        for(LocationView location : locations)
            returnList.add(convertToDomainModel(location));

        return returnList;
    }

    /**
     * Converts a LocationView to Location
     * @param location
     * @return Location
     */
    public static Location convertToDomainModel(LocationView location) {
        // The view's id is not set on the new Location. Only latitude, longitude and capture time
        // are carried over.
        Location loc =  new Location();
        loc.setLatitude(location.getLatitude());
        loc.setLongitude(location.getLongitude());
        loc.setCaptureTime(location.getCaptureTime());

        return loc;
    }


}
