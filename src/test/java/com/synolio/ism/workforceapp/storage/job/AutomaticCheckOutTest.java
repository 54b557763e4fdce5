/*
 * Runs the two automatic check-out jobs against shops 101 and 102 loaded by the rule and reads the
 * outcome from the database. checkedIn lists the shops the mock user is checked in at, checkInAgo
 * backdates a fresh check-in, moveTo stores the device position the distance job reads, and
 * lastSource gives the source type of a shop's newest execution.
 */
package com.synolio.ism.workforceapp.storage.job;

import static org.junit.Assert.assertEquals;

import com.evernote.android.job.Job;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.synolio.ism.workforceapp.AppRule;
import com.synolio.ism.workforceapp.AppTestSupport;
import com.synolio.ism.workforceapp.MockBackend;
import com.synolio.ism.workforceapp.storage.model.ShopDataStore;
import com.synolio.ism.workforceapp.storage.model.ShopExecutionDataStore;
import com.synolio.ism.workforceapp.storage.model.ShopExecutionDataStore_Table;
import com.synolio.ism.workforceapp.storage.repository.LocationRepositoryImpl;
import com.synolio.ism.workforceapp.storage.repository.ShopRepositoryImpl;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Check-outs the jobs make: after 15 minutes inactive, and beyond 5 km from the shop. */
@RunWith(RobolectricTestRunner.class)
public class AutomaticCheckOutTest {

    /**
     * One minute in milliseconds, the unit of System.currentTimeMillis.
     */
    private static final long MINUTE = 60000;

    @Rule
    public final AppRule rule = new AppRule();

    @Before
    public void setUp() {
        rule.shops();
    }

    private static String checkedIn() {
        List<Long> ids = new ArrayList<>();
        for (ShopDataStore shop : new ShopRepositoryImpl().getShopsWithCheckIn(MockBackend.USER_ID)) {
            ids.add(shop.getId());
        }
        // Gives text such as "[101]" or "[]", which the tests compare directly.
        return ids.toString();
    }

    private static void checkInAgo(long shopId, long minutes) {
        AppTestSupport.check(shopId, "001");
        // Moves every execution of the shop, not just the new one, back by the given minutes; 16
        // gives now minus 960000 ms.
        SQLite.update(ShopExecutionDataStore.class)
                .set(ShopExecutionDataStore_Table.timeStamp.eq(System.currentTimeMillis() - minutes * MINUTE))
                .where(ShopExecutionDataStore_Table.shopId.eq(shopId)).execute();
    }

    /** Where the device is now, as the location service stores it. */
    private static void moveTo(double latitude, double longitude) {
        new LocationRepositoryImpl().insertLastKnownLocation(AppTestSupport.fix(latitude, longitude));
    }

    private static String lastSource(long shopId) {
        // Newest first by timestamp, so querySingle returns the latest execution, such as a
        // check-out written by a job.
        return SQLite.select().from(ShopExecutionDataStore.class).where(ShopExecutionDataStore_Table.shopId.eq(shopId))
                .orderBy(ShopExecutionDataStore_Table.timeStamp, false).querySingle().getSourceType();
    }

    @Test
    public void distanceJobChecksOutOnlyBeyondFiveKilometres() {
        AppTestSupport.check(101, "001");

        // A degree of latitude is about 111 km, so 0.036 is about 4 km, inside the limit.
        moveTo(41.396 + 0.036, 2.161); // 4 km north of shop 101
        assertEquals(Job.Result.SUCCESS, AppTestSupport.runJob(AutomaticCheckOutJob.TAG));
        assertEquals("[101]", checkedIn());

        // 0.054 degrees is about 6 km, beyond the limit.
        moveTo(41.396 + 0.054, 2.161); // 6 km
        AppTestSupport.runJob(AutomaticCheckOutJob.TAG);
        assertEquals("[]", checkedIn());
        assertEquals("JOB", lastSource(101));
    }

    @Test
    public void inactivityJobChecksOutAfterFifteenMinutes() {
        checkInAgo(101, 16);
        // 16 and 14 minutes sit on either side of the 15-minute limit.
        checkInAgo(102, 14);

        assertEquals(Job.Result.SUCCESS, AppTestSupport.runJob(AutomaticCheckOutWhenInactiveJob.TAG));

        assertEquals("[102]", checkedIn());
        assertEquals("JOB", lastSource(101));
    }

    @Test
    public void recentWorkOrderExecutionKeepsTheShopCheckedIn() {
        checkInAgo(101, 20);
        // A work-order execution recorded now outweighs a check-in 20 minutes old.
        AppTestSupport.execute(5001, 2);

        AppTestSupport.runJob(AutomaticCheckOutWhenInactiveJob.TAG);

        assertEquals("[101]", checkedIn());
    }
}
