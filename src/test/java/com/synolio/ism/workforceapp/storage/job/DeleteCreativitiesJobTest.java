package com.synolio.ism.workforceapp.storage.job;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.net.Uri;

import com.evernote.android.job.Job;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.synolio.ism.workforceapp.AppTestSupport;
import com.synolio.ism.workforceapp.MockBackend;
import com.synolio.ism.workforceapp.storage.model.MediaUrlsDataStore;
import com.synolio.ism.workforceapp.storage.model.MediaUrlsDataStore_Table;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** DeleteCreativitiesJob: creativity images downloaded with the work orders go after 70 days. */
@RunWith(RobolectricTestRunner.class)
public class DeleteCreativitiesJobTest {

    private static final String SERVER = System.getProperty("ism.server.url");

    private MockBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = new MockBackend().start();
        AppTestSupport.installProviders();
    }

    @After
    public void tearDown() throws Exception {
        backend.stop();
        AppTestSupport.clearSession();
    }

    private static File image(String url, long daysOld) {
        MediaUrlsDataStore media = SQLite.select().from(MediaUrlsDataStore.class)
                .where(MediaUrlsDataStore_Table.url.eq(url)).querySingle();
        media.setTimestamp(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(daysOld));
        media.update();
        return new File(Uri.parse(media.getPath()).getPath());
    }

    @Test
    public void deletesCreativityImagesOlderThanSeventyDays() throws Exception {
        String old = SERVER + "media/creativity/CR5001";
        String recent = SERVER + "media/creativity/CR5002";
        String workOrders = new OkHttpClient().newCall(new Request.Builder().url(SERVER + "orders/workorders").build())
                .execute().body().string();
        backend.answer("/orders/workorders", 200, workOrders
                .replaceFirst("\"CreativityMedias\":\\[\\]", "\"CreativityMedias\":[{\"ID\":1,\"Url\":\"" + old + "\"}]")
                .replaceFirst("\"CreativityMedias\":\\[\\]", "\"CreativityMedias\":[{\"ID\":2,\"Url\":\"" + recent + "\"}]"));
        backend.answer("/media/creativity/CR5001", 200, "image");
        backend.answer("/media/creativity/CR5002", 200, "image");
        JobTestSupport.login();
        File oldFile = image(old, 71);
        File recentFile = image(recent, 69);
        assertTrue(oldFile.exists() && recentFile.exists());

        assertEquals(Job.Result.SUCCESS, JobTestSupport.run(DeleteCreativitiesJob.TAG));

        assertFalse(oldFile.exists());
        assertTrue(recentFile.exists());
        assertEquals(1, SQLite.select().from(MediaUrlsDataStore.class).queryList().size());
    }
}
