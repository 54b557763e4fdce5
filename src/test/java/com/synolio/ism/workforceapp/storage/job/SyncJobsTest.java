/*
 * Runs the execution and media upload jobs against a mock backend and checks what was sent, in
 * what order, and what stays unsynced. A MockBackend subclass logs each request path into sent
 * before answering as usual; setUp clears that log after rule.shops so it holds only job traffic.
 * A work-order execution with a photo goes out only after UpdateMediaJob has uploaded the photo
 * and stored the returned URL.
 */
package com.synolio.ism.workforceapp.storage.job;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.evernote.android.job.Job;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.synolio.ism.workforceapp.AppRule;
import com.synolio.ism.workforceapp.AppTestSupport;
import com.synolio.ism.workforceapp.MockBackend;
import com.synolio.ism.workforceapp.storage.model.MediaDataStore;
import com.synolio.ism.workforceapp.storage.repository.ShopExecutionRepositoryImpl;
import com.synolio.ism.workforceapp.storage.repository.WorkOrderExecutionRepositoryImpl;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Background uploads of executions (UpdateWorkOrderExecJob) and photos (UpdateMediasJob). */
@RunWith(RobolectricTestRunner.class)
public class SyncJobsTest {

    private final List<String> sent = new ArrayList<>();
    /**
     * Keeps the base answers and only adds logging; synchronized so paths arriving from the
     * server's threads go into the list one at a time.
     */
    private final MockBackend backend = new MockBackend() {
        @Override
        public synchronized MockResponse dispatch(RecordedRequest request) {
            sent.add(request.getPath());
            return super.dispatch(request);
        }
    };

    @Rule
    public final AppRule rule = new AppRule(backend);

    @Before
    public void setUp() {
        rule.shops();
        // Drops the requests made while loading the shops.
        sent.clear();
    }

    @Test
    public void executionsJobSendsCheckInsThenExecutionsThenCheckOuts() {
        AppTestSupport.check(101, "001");
        AppTestSupport.execute(5001, 4);
        AppTestSupport.check(101, "002");

        assertEquals(Job.Result.SUCCESS, AppTestSupport.runJob(UpdateExecutionsJob.TAG));

        List<String> uploads = new ArrayList<>();
        for (String path : sent) {
            // The log keeps full paths with the /bah prefix, while backend.requests is queried
            // without it.
            if (path.startsWith("/bah/orders/executions/")) {
                uploads.add(path);
            }
        }
        // Check-in, work-order execution, check-out: the order in which they were recorded.
        assertEquals("[/bah/orders/executions/shop, /bah/orders/executions/workorder, /bah/orders/executions/shop]",
                uploads.toString());
        assertTrue(backend.requests("/orders/executions/shop").get(0).getBody().readUtf8().contains("\"executioncode\":\"001\""));
        assertFalse(new ShopExecutionRepositoryImpl(null).isAnyDataUnsynced());
        assertFalse(new WorkOrderExecutionRepositoryImpl(null).isAnyDataUnsynced());
    }

    @Test
    public void failedUploadStaysPendingUntilTheNextRun() {
        AppTestSupport.execute(5001, 4);
        backend.answer("/orders/executions/workorder", 500, "{}");

        // The 500 leaves the execution unsynced, and the next run sends it again, giving two
        // requests in all.
        AppTestSupport.runJob(UpdateExecutionsJob.TAG);
        assertTrue(new WorkOrderExecutionRepositoryImpl(null).isAnyDataUnsynced());

        backend.answer("/orders/executions/workorder", 200, "{\"success\":true}");
        AppTestSupport.runJob(UpdateExecutionsJob.TAG);
        assertFalse(new WorkOrderExecutionRepositoryImpl(null).isAnyDataUnsynced());
        assertEquals(2, backend.requests("/orders/executions/workorder").size());
    }

    @Test
    public void executionWaitsForItsPhotoWhichGoesWithItsServerUrl() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "ISM/5001-Report/worker-WO-5001-1.jpg");
        long mediaId = AppTestSupport.photo(AppTestSupport.execute(5001, 1), file);

        AppTestSupport.runJob(UpdateExecutionsJob.TAG);
        // While its photo is unsynced the execution is not sent at all.
        assertTrue(backend.requests("/orders/executions/workorder").isEmpty());
        assertTrue(new WorkOrderExecutionRepositoryImpl(null).isAnyDataUnsynced());

        assertEquals(Job.Result.SUCCESS, AppTestSupport.runJob(UpdateMediaJob.TAG));
        AppTestSupport.runJob(UpdateExecutionsJob.TAG);
        // The execution now carries the URL the backend returned for the photo.
        assertTrue(backend.requests("/orders/executions/workorder").get(0).getBody().readUtf8().contains("files/photo.jpg"));

        String body = backend.requests("/orders/medias/workorder").get(0).getBody().readUtf8();
        // The photo upload names its work order and carries the file content in base.
        assertTrue(body.contains("\"workordercode\":\"WO-5001\""));
        assertTrue(body.contains("\"base\":\"/9j/"));
        MediaDataStore media = SQLite.select().from(MediaDataStore.class).querySingle();
        // The same media row is marked synced and holds the server URL.
        assertEquals(mediaId, media.getId());
        assertTrue(media.isSynced());
        assertEquals("files/photo.jpg", media.getUrl());
    }
}
