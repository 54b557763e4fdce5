/*
 * Builds a DBFlow database with shop 3, stores its check-ins and check-outs through
 * ShopExecutionModelConverter, and runs the queries that find checked-in shops, the user's last
 * execution and executions still to upload. A shop counts as checked in while the user has an odd
 * number of executions there, so each new execution toggles it; uploads are found by joining each
 * unsynced execution to its location row.
 */
package com.synolio.ism.workforceapp.storage.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import com.raizlabs.android.dbflow.config.FlowConfig;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.queriable.StringQuery;
import com.synolio.ism.workforceapp.domain.model.ShopExecution;
import com.synolio.ism.workforceapp.storage.model.converter.ShopExecutionModelConverter;
import com.synolio.ism.workforceapp.storage.model.query.ShopExecutionJoinLocationQueryModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** Check-ins and check-outs, stored and queried the way ShopExecutionRepositoryImpl does it. */
@RunWith(RobolectricTestRunner.class)
public class ShopExecutionDataStoreTest {

    private static final long USER = 7;
    private static final long SHOP = 3;

    @Before
    public void setUp() {
        // Must run before the shop insert and before any helper touches the database.
        FlowManager.init(new FlowConfig.Builder(RuntimeEnvironment.getApplication()).build());
        ShopDataStore shop = new ShopDataStore();
        shop.setId(SHOP);
        shop.insert();
    }

    private static long saveLocation() {
        LocationLoggDataStore location = new LocationLoggDataStore();
        location.setLatitude(41.4);
        location.setLongitude(2.2);
        location.insert();
        // The id filled in by the insert, which executions point to.
        return location.getId();
    }

    private static ShopExecutionDataStore saveExecution(String code, long locationId, long time) {
        // Id 0 leaves the id to the database, as the check that it is above 0 shows.
        ShopExecutionDataStore execution = ShopExecutionModelConverter.convertToStorageModel(
                new ShopExecution(0, SHOP, code, USER, locationId, "APP"));
        // Set after conversion so each test controls the order of executions.
        execution.setTimeStamp(time);
        execution.insert();
        return execution;
    }

    // As ShopRepositoryImpl.getShopsWithCheckIn: shops with an odd number of executions of the user.
    private static List<ShopDataStore> shopsWithCheckIn() {
        // USER is joined into the SQL text; execution codes are not read, only the count of rows
        // per shop.
        return new StringQuery<>(ShopDataStore.class, "SELECT sds.id, sds.latitude, sds.longitude "
                + " FROM shopDataStore sds JOIN shopExecutionDataStore seds ON seds.shopId = sds.id "
                + " WHERE  seds.userId = " + USER + " GROUP BY seds.shopId, sds.latitude, sds.longitude "
                + "HAVING COUNT(*)%2 = 1 ").queryList();
    }

    private static ShopExecutionDataStore lastExecutionOfUser() {
        // Newest first by timestamp; get(0) throws when the user has no execution.
        return SQLite.select().from(ShopExecutionDataStore.class)
                .where(ShopExecutionDataStore_Table.userId.withTable().eq(USER))
                .orderBy(ShopExecutionDataStore_Table.timeStamp.withTable(), false)
                .queryList().get(0);
    }

    @Test
    public void checkInThenCheckOut() {
        long location = saveLocation();
        ShopExecutionDataStore checkIn = saveExecution("001", location, 1000);
        assertTrue(checkIn.getId() > 0);
        // One execution, an odd count, puts shop 3 in the list.
        assertEquals(Long.valueOf(SHOP), shopsWithCheckIn().get(0).getId());
        assertEquals("001", lastExecutionOfUser().getExecutionCode());

        saveExecution("002", location, 2000);
        // The second execution makes the count 2, so the shop leaves the list.
        assertTrue(shopsWithCheckIn().isEmpty());
        ShopExecution last = ShopExecutionModelConverter.convertToDomainModel(lastExecutionOfUser());
        assertEquals("002", last.getExecutionCode());
        // The location id comes back as the check of the domain model.
        assertEquals(location, last.getCheck());
    }

    @Test
    public void executionsToSendJoinTheirLocationUntilSynced() {
        saveExecution("001", saveLocation(), 1000);
        // Location 999 does not exist, so the inner join drops this execution although it is
        // unsynced.
        saveExecution("001", 999, 1500);

        List<ShopExecutionJoinLocationQueryModel> toSend = executionsToSend();
        assertEquals(1, toSend.size());
        // The timestamp arrives under the alias date, here 1000 from the first execution.
        assertEquals(1000, toSend.get(0).getDate());
        assertEquals(41.4, toSend.get(0).getLatitude(), 0);

        SQLite.update(ShopExecutionDataStore.class)
                .set(ShopExecutionDataStore_Table.synced.eq(true))
                .where(ShopExecutionDataStore_Table.id.eq(toSend.get(0).getId()))
                .execute();
        assertTrue(executionsToSend().isEmpty());
        // The one left unsynced is the execution with no location row.
        assertEquals(1, SQLite.selectCountOf().from(ShopExecutionDataStore.class)
                .where(ShopExecutionDataStore_Table.synced.is(false)).count());
    }

    private static List<ShopExecutionJoinLocationQueryModel> executionsToSend() {
        return SQLite.select(ShopExecutionDataStore_Table.id.withTable(), ShopExecutionDataStore_Table.userId,
                ShopExecutionDataStore_Table.shopId, ShopExecutionDataStore_Table.timeStamp.withTable().as("date"),
                LocationLoggDataStore_Table.latitude, LocationLoggDataStore_Table.longitude,
                ShopExecutionDataStore_Table.executionCode, ShopExecutionDataStore_Table.sourceType)
                .from(ShopExecutionDataStore.class)
                .innerJoin(LocationLoggDataStore.class)
                .on(LocationLoggDataStore_Table.id.withTable().eq(ShopExecutionDataStore_Table.checkLocationId.withTable()))
                .where(ShopExecutionDataStore_Table.synced.eq(false))
                .queryCustomList(ShopExecutionJoinLocationQueryModel.class);
    }
}
