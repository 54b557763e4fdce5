/*
 * Checks that DeleteCreativitiesJob removes creativity images older than 70 days, both the file
 * and the database row, and keeps newer ones. The two work orders answered by the backend carry
 * creativity URLs; rule.shops makes the app download them, and image then backdates each stored
 * row and returns its file.
 */
package com.synolio.ism.workforceapp.storage.job;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.net.Uri;

import com.evernote.android.job.Job;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.synolio.ism.workforceapp.AppRule;
import com.synolio.ism.workforceapp.AppTestSupport;
import com.synolio.ism.workforceapp.MockBackend;
import com.synolio.ism.workforceapp.storage.model.MediaUrlsDataStore;
import com.synolio.ism.workforceapp.storage.model.MediaUrlsDataStore_Table;

import java.io.File;
import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** DeleteCreativitiesJob: creativity images downloaded with the work orders go after 70 days. */
@RunWith(RobolectricTestRunner.class)
public class DeleteCreativitiesJobTest {

    /**
     * Joined with "media/..." with no separator, so the property must end with a slash for the
     * URLs to match the backend paths.
     */
    private static final String SERVER = System.getProperty("ism.server.url");

    @Rule
    public final AppRule rule = new AppRule();

    private static File image(String url, long daysOld) {
        // Null, and a NullPointerException below, if that URL was never downloaded.
        MediaUrlsDataStore media = SQLite.select().from(MediaUrlsDataStore.class)
                .where(MediaUrlsDataStore_Table.url.eq(url)).querySingle();
        media.setTimestamp(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(daysOld));
        // Writes the backdated timestamp back so the job sees the age.
        media.update();
        return new File(Uri.parse(media.getPath()).getPath());
    }

    @Test
    public void deletesCreativityImagesOlderThanSeventyDays() throws Exception {
        String old = SERVER + "media/creativity/CR5001";
        String recent = SERVER + "media/creativity/CR5002";
        rule.backend.answer("/orders/workorders", 200, "[" + MockBackend.workOrder(5001, 101, "Poster", 0, old) + ","
                + MockBackend.workOrder(5002, 102, "Poster", 0, recent) + "]");
        rule.backend.answer("/media/creativity/CR5001", 200, "image");
        rule.backend.answer("/media/creativity/CR5002", 200, "image");
        rule.shops();
        // 71 and 69 days sit on either side of the 70-day limit.
        File oldFile = image(old, 71);
        File recentFile = image(recent, 69);
        assertTrue(oldFile.exists() && recentFile.exists());

        assertEquals(Job.Result.SUCCESS, AppTestSupport.runJob(DeleteCreativitiesJob.TAG));

        assertFalse(oldFile.exists());
        assertTrue(recentFile.exists());
        // Only the row of the recent image remains.
        assertEquals(1, SQLite.select().from(MediaUrlsDataStore.class).queryList().size());
    }
}
