/*
 * Checks the location service's life cycle. After login it runs in the foreground with its
 * notification and stores a simulated location both as the last known location and as a logged
 * row. Logout stops it with a kill_serv extra. A second test starts the service directly, then
 * sends a start carrying kill_serv, which must end the foreground state and make the service stop
 * itself.
 */
package com.synolio.ism.workforceapp.storage.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;

import com.google.android.material.navigation.NavigationView;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.synolio.ism.workforceapp.AppRule;
import com.synolio.ism.workforceapp.AppTestSupport;
import com.synolio.ism.workforceapp.R;
import com.synolio.ism.workforceapp.presentation.ui.activities.ShopActivity;
import com.synolio.ism.workforceapp.storage.Constants;
import com.synolio.ism.workforceapp.storage.model.LocationLoggDataStore;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowService;

@RunWith(RobolectricTestRunner.class)
public class LocationTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Rule
    public final AppRule rule = new AppRule();

    private Intent stopped() {
        // Pops the stopped-service intents one by one, skipping other services, and returns the
        // first one aimed at the location service; an empty queue fails the test.
        for (Intent intent; (intent = shadowOf(app).getNextStoppedService()) != null; ) {
            if (intent.getComponent().getClassName().equals(LocationServiceRepositoryImpl.class.getName())) {
                return intent;
            }
        }
        throw new AssertionError("location service not stopped");
    }

    @Test
    public void loginTracksAndStoresLocationsUntilLogout() {
        // A row with the fake coordinates exists before any location arrives; after the simulated
        // one, querySingle must come back with longitude 2.16, so this row must not be the one it
        // returns.
        LocationLoggDataStore beforeAnyFix = new LocationLoggDataStore();
        beforeAnyFix.setLatitude(Constants.LAT_FAKE);
        beforeAnyFix.setLongitude(Constants.LON_FAKE);
        beforeAnyFix.insert();
        ShopActivity shops = rule.shops();
        ShadowService service = shadowOf(rule.startService(LocationServiceRepositoryImpl.class));
        assertEquals(app.getString(R.string.loc_service_title),
                shadowOf(service.getLastForegroundNotification()).getContentTitle());

        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(AppTestSupport.fix(41.39, 2.16));
        // The location is handled asynchronously, so drain runs pending work before the reads.
        AppTestSupport.drain();
        assertEquals(41.39, new LocationRepositoryImpl().getLastKnownLocation().getLatitude(), 1e-9);
        assertEquals(2.16, SQLite.select().from(LocationLoggDataStore.class).querySingle().getLongitude(), 1e-9);

        ((NavigationView) shops.findViewById(R.id.shop_navigation_view)).getMenu().performIdentifierAction(R.id.menu_nav_logout, 0);
        AppTestSupport.drain();
        assertTrue(stopped().hasExtra("kill_serv"));
    }

    @Test
    public void aStartWithKillServEndsTheServiceAndItsNotification() {
        Intent start = new Intent(app, LocationServiceRepositoryImpl.class);
        ServiceController<LocationServiceRepositoryImpl> controller =
                Robolectric.buildService(LocationServiceRepositoryImpl.class, start).create().startCommand(0, 1);

        // The second start copies the first intent, adds kill_serv and carries start id 2, on the
        // same running service.
        controller.withIntent(new Intent(start).putExtra("kill_serv", true)).startCommand(0, 2);

        assertTrue(shadowOf(controller.get()).isForegroundStopped());
        assertTrue(shadowOf(controller.get()).isStoppedBySelf());
    }
}
