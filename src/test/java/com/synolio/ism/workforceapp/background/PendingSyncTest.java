package com.synolio.ism.workforceapp.background;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.Intent;
import android.os.Looper;

import com.synolio.ism.workforceapp.AppTestSupport;
import com.synolio.ism.workforceapp.MockBackend;
import com.synolio.ism.workforceapp.R;
import com.synolio.ism.workforceapp.domain.worker.SyncNowService;
import com.synolio.ism.workforceapp.storage.job.JobTestSupport;
import com.synolio.ism.workforceapp.storage.job.UpdateExecutionsJob;
import com.synolio.ism.workforceapp.storage.repository.ShopExecutionRepositoryImpl;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The pending-data notification that each job updates, and its "Sync now" action. */
@RunWith(RobolectricTestRunner.class)
public class PendingSyncTest {

    private MockBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = new MockBackend().start();
        AppTestSupport.installProviders();
        JobTestSupport.login();
    }

    @After
    public void tearDown() throws Exception {
        backend.stop();
        AppTestSupport.clearSession();
    }

    private static Notification startedNotification() {
        Application app = RuntimeEnvironment.getApplication();
        Intent started = null;
        for (Intent next; (next = shadowOf(app).getNextStartedService()) != null; ) {
            if (CheckPendingSyncDataService.class.getName().equals(next.getComponent().getClassName())) {
                started = next;
            }
        }
        CheckPendingSyncDataService service = Robolectric.buildService(CheckPendingSyncDataService.class, started)
                .create().startCommand(0, 1).get();
        AppTestSupport.drain();
        return shadowOf(service).getLastForegroundNotification();
    }

    @Test
    public void pendingDataIsNotifiedAndSyncNowSendsIt() {
        Application app = RuntimeEnvironment.getApplication();
        JobTestSupport.check(101, "001");
        backend.answer("/orders/executions/shop", 500, "{}");
        JobTestSupport.run(UpdateExecutionsJob.TAG);

        Notification notification = startedNotification();
        assertEquals(app.getString(R.string.data_unsynced), shadowOf(notification).getContentText());
        assertEquals(app.getString(R.string.msg_service_sync), notification.actions[0].title);

        backend.answer("/orders/executions/shop", 200, "{\"success\":true}");
        Intent syncNow = shadowOf(notification.actions[0].actionIntent).getSavedIntent();
        SyncNowService sync = Robolectric.buildService(SyncNowService.class, syncNow).create().startCommand(0, 1).get();
        shadowOf((Looper) ReflectionHelpers.getField(sync, "mServiceLooper")).idle();
        AppTestSupport.drain();

        assertEquals(app.getString(R.string.data_synced_successfully), ShadowToast.getTextOfLatestToast());
        assertEquals(2, backend.requests("/orders/executions/shop").size());
        assertFalse(new ShopExecutionRepositoryImpl(null).isAnyDataUnsynced());
        assertEquals(app.getString(R.string.data_synced), shadowOf(startedNotification()).getContentText());
    }
}
