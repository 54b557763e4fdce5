package com.synolio.ism.workforceapp.domain.repository;

import com.synolio.ism.workforceapp.domain.model.Location;

/**
 * Reads return the domain Location, but writes take android.location.Location, so the
 * implementation converts between the two types.
 */
public interface LocationRepository {

    /**
     * Retrieves last location saved in application config.
     *
     * @return Last location saved.
     */
    Location getLastKnownLocation();

    /**
     * Save last location when user was authenticated into application config data base.
     *
     * @param location Last user position.
     */
    void insertLastKnownLocation(android.location.Location location);

    /**
     * Updates the locations that are compromised.
     *
     * @param location Current location.
     */
    void updateFakeLocations(android.location.Location location);
}
