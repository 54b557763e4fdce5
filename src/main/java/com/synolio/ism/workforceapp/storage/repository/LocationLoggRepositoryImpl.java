/*
 * Writes device location fixes as rows of LocationLoggDataStore, reads one back by id and deletes
 * one by id. Each saved row copies the fields of the domain Location and adds the device clock at
 * save time as currentTime.
 */
package com.synolio.ism.workforceapp.storage.repository;

import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.synolio.ism.workforceapp.domain.model.Location;
import com.synolio.ism.workforceapp.domain.repository.LocationLoggRepository;
import com.synolio.ism.workforceapp.storage.model.LocationLoggDataStore;
import com.synolio.ism.workforceapp.storage.model.LocationLoggDataStore_Table;

public class LocationLoggRepositoryImpl implements LocationLoggRepository {

    public LocationLoggRepositoryImpl() {
    }

    @Override
    public long saveLocationLogg(Location location) {
        LocationLoggDataStore locationLoggDataStore = new LocationLoggDataStore();
        locationLoggDataStore.setLatitude(location.getLatitude());
        locationLoggDataStore.setLongitude(location.getLongitude());
        locationLoggDataStore.setAccuracy(location.getAccuracy());
        locationLoggDataStore.setSpeed(location.getSpeed());
        locationLoggDataStore.setTime(location.getTime());
        locationLoggDataStore.setProvider(location.getProvider());
        locationLoggDataStore.setCurrentTime(System.currentTimeMillis());

        locationLoggDataStore.insert();
        // Returns the id read from the model after insert; passing it to deleteLocationLoggById
        // removes this row.
        return locationLoggDataStore.getId();
    }

    @Override
    public void getLocationLogg(long locationLoggId) {
        // The loaded entry is currently not passed on
        LocationLoggDataStore locationLoggDataStore =
                SQLite.select().from(LocationLoggDataStore.class).where(LocationLoggDataStore_Table.id.is(locationLoggId)).querySingle();
    }

    @Override
    public long deleteLocationLoggById(long locationLoggId) {
        // Deletes the row with the given id, if there is one; the method returns 0 either way.
        SQLite.delete().from(LocationLoggDataStore.class).where(LocationLoggDataStore_Table.id.eq(locationLoggId)).execute();
        return 0;
    }
}
