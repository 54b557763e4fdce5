package com.synolio.ism.workforceapp.domain.repository;

import com.synolio.ism.workforceapp.domain.model.Location;

/**
 * Takes the domain Location, while LocationRepository's write methods take
 * android.location.Location.
 */
public interface LocationLoggRepository {

    /**
     * Retrieves the location log with the given id.
     *
     * @param id Id of the location log.
     */
    void getLocationLogg(long id);

    /**
     * Save a log when detects that location is compromised.
     *
     * @param location Location of the mark.
     * @return Result of the insert.
     */
    long saveLocationLogg(Location location);

    /**
     * Deletes the element requested.
     * @param id Id of the elements to delete.
     * @return Result of the delete.
     */
    long deleteLocationLoggById(long id);
}
