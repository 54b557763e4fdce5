/*
 * Exercises the foreground service that reports unsynced data. A manual check-in whose upload
 * fails leaves data pending; the service's foreground notification then says so and carries an
 * action whose saved intent starts the sync service. Once the server answers 200 again, running
 * that service uploads the check-in and a fresh notification reports the data as synced. A second
 * test calls onStartCommand with a null intent, as Android does when it restarts a sticky service.
 */
package com.synolio.ism.workforceapp.background;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.os.Looper;

import com.synolio.ism.workforceapp.AppRule;
import com.synolio.ism.workforceapp.AppTestSupport;
import com.synolio.ism.workforceapp.R;
import com.synolio.ism.workforceapp.domain.worker.SyncNowService;
import com.synolio.ism.workforceapp.storage.job.UpdateExecutionsJob;
import com.synolio.ism.workforceapp.storage.repository.ShopExecutionRepositoryImpl;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The pending-data notification that each job updates, and its "Sync now" action. */
@RunWith(RobolectricTestRunner.class)
public class PendingSyncTest {

    @Rule
    public final AppRule rule = new AppRule();

    @Before
    public void setUp() {
        rule.shops();
    }

    private Notification startedNotification() {
        // Each call starts a new service instance and returns its last foreground notification
        // once background work has finished.
        CheckPendingSyncDataService service = rule.startService(CheckPendingSyncDataService.class);
        AppTestSupport.drain();
        return shadowOf(service).getLastForegroundNotification();
    }

    @Test
    public void pendingDataIsNotifiedAndSyncNowSendsIt() {
        Application app = RuntimeEnvironment.getApplication();
        AppTestSupport.check(101, "001");
        // The 500 answer makes the job's upload fail, so the check-in stays marked unsynced.
        rule.backend.answer("/orders/executions/shop", 500, "{}");
        AppTestSupport.runJob(UpdateExecutionsJob.TAG);

        Notification notification = startedNotification();
        assertEquals(app.getString(R.string.data_unsynced), shadowOf(notification).getContentText());
        assertEquals(app.getString(R.string.msg_service_sync), notification.actions[0].title);

        rule.backend.answer("/orders/executions/shop", 200, "{\"success\":true}");
        // The action's PendingIntent is not fired; the intent it saved is started directly as the
        // sync service's start intent.
        Intent syncNow = shadowOf(notification.actions[0].actionIntent).getSavedIntent();
        SyncNowService sync = rule.startService(SyncNowService.class, syncNow);
        // The sync service runs its work on its own looper, kept in mServiceLooper, which idling
        // the main looper does not advance, so that looper is idled explicitly before drain.
        shadowOf((Looper) ReflectionHelpers.getField(sync, "mServiceLooper")).idle();
        AppTestSupport.drain();

        assertEquals(app.getString(R.string.data_synced_successfully), ShadowToast.getTextOfLatestToast());
        // Two requests are expected: the one that failed during the job and the one Sync now sent.
        assertEquals(2, rule.backend.requests("/orders/executions/shop").size());
        assertFalse(new ShopExecutionRepositoryImpl(null).isAnyDataUnsynced());
        assertEquals(app.getString(R.string.data_synced), shadowOf(startedNotification()).getContentText());
    }

    @Test
    public void aStickyRestartWithoutItsIntentShowsTheStatusAgain() {
        CheckPendingSyncDataService service = rule.startService(CheckPendingSyncDataService.class);
        // The call passes a null intent with the retry flag and start id 2; it must return
        // START_STICKY and still post the current status.
        assertEquals(Service.START_STICKY, service.onStartCommand(null, Service.START_FLAG_RETRY, 2));
        AppTestSupport.drain();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.data_synced),
                shadowOf(shadowOf(service).getLastForegroundNotification()).getContentText());
    }
}
