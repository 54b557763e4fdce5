/*
 * Keeps the last known device location as a single row of LocationDataStore and falls back to
 * placeholder coordinates when none is stored. insertLastKnownLocation replaces the stored row,
 * and getLastKnownLocation reads it into a domain Location. updateFakeLocations rewrites logged
 * entries in LocationLoggDataStore that carry the placeholder coordinates, using a real fix.
 */
package com.synolio.ism.workforceapp.storage.repository;

import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.synolio.ism.workforceapp.domain.model.Location;
import com.synolio.ism.workforceapp.domain.repository.LocationRepository;
import com.synolio.ism.workforceapp.storage.Constants;
import com.synolio.ism.workforceapp.storage.model.LocationDataStore;
import com.synolio.ism.workforceapp.storage.model.LocationLoggDataStore;
import com.synolio.ism.workforceapp.storage.model.LocationLoggDataStore_Table;
import com.synolio.ism.workforceapp.storage.model.converter.LocationModelConverter;

public class LocationRepositoryImpl implements LocationRepository {

    public LocationRepositoryImpl() {
    }

    @Override
    public Location getLastKnownLocation() {
        // Takes whichever row the query returns; insertLastKnownLocation keeps at most one.
        LocationDataStore locationDataStore =
                SQLite.select().from(LocationDataStore.class).where().querySingle();
        if (locationDataStore == null) {
            // With no stored row, a new model holding only Constants.LAT_FAKE and LON_FAKE is
            // converted, so callers always get a Location; its other fields keep the model
            // defaults.
            locationDataStore = new LocationDataStore();
            locationDataStore.setLatitude(Constants.LAT_FAKE);
            locationDataStore.setLongitude(Constants.LON_FAKE);
        }
        return LocationModelConverter.convertToDomainModel(locationDataStore);
    }

    @Override
    public void updateFakeLocations(android.location.Location loc) {

        // A log row changes only when both its latitude and its longitude equal the placeholder
        // constants. All of its location fields are then overwritten, and currentTime is set to
        // the present moment rather than to the fix time.
        SQLite.update(LocationLoggDataStore.class)
                .set(LocationLoggDataStore_Table.latitude.eq(loc.getLatitude()),
                        LocationLoggDataStore_Table.longitude.eq(loc.getLongitude()),
                        LocationLoggDataStore_Table.accuracy.eq(loc.getAccuracy()),
                        LocationLoggDataStore_Table.speed.eq(loc.getSpeed()),
                        LocationLoggDataStore_Table.time.eq(loc.getTime()),
                        LocationLoggDataStore_Table.provider.eq(loc.getProvider()),
                        LocationLoggDataStore_Table.currentTime.eq(System.currentTimeMillis()))
                .where(LocationLoggDataStore_Table.latitude.eq(Constants.LAT_FAKE.doubleValue()))
                .and(LocationLoggDataStore_Table.longitude.eq(Constants.LON_FAKE.doubleValue()))
                .execute();
    }

    @Override
    public void insertLastKnownLocation(android.location.Location loc) {
        LocationDataStore locationDataStore = new LocationDataStore();
        locationDataStore.setLatitude(loc.getLatitude());
        locationDataStore.setAccuracy(loc.getAccuracy());
        locationDataStore.setLongitude(loc.getLongitude());
        locationDataStore.setSpeed(loc.getSpeed());
        locationDataStore.setTime(loc.getTime());
        locationDataStore.setProvider(loc.getProvider());
        locationDataStore.setCurrentTime(System.currentTimeMillis());
        //Instead update, delete previous and insert
        SQLite.delete(LocationDataStore.class).execute();
        locationDataStore.insert();

    }
}
