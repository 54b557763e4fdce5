/*
 * Checks that the application object the runner builds from the manifest exposes itself as the
 * static app context, has a working database, registers a job creator that builds the media-upload
 * job from its tag, and creates two notification channels whose importances differ.
 */
package com.synolio.ism.workforceapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.NotificationManager;
import android.content.Context;

import com.evernote.android.job.JobManager;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.synolio.ism.workforceapp.storage.job.UpdateMediaJob;
import com.synolio.ism.workforceapp.storage.model.UserDataStore;

import java.lang.reflect.Method;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 2: the application the manifest names sets up the database, the job creator and the notification channels. */
@RunWith(RobolectricTestRunner.class)
public class ISMApplicationTest {

    @Test
    public void applicationSetsUpDatabaseJobsAndChannels() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof ISMApplication);
        // The static accessor has to hand back this very instance, not merely some Context.
        assertEquals(app, ISMApplication.getAppContext());

        UserDataStore user = new UserDataStore();
        user.setId(9L);
        user.setUsername("someone");
        // The insert and the read-back of a single row with a recognisable name and id 9 only
        // succeed if the database was initialised when the application started.
        user.insert();
        assertEquals("someone", SQLite.select().from(UserDataStore.class).querySingle().getUsername());

        // The creator holder has no public accessor, so reflection reaches it and calls its
        // createJob with the media-upload tag; an instance of the right class proves that the
        // application registered a creator for that tag.
        Method holder = JobManager.class.getDeclaredMethod("getJobCreatorHolder");
        holder.setAccessible(true);
        Object creators = holder.invoke(JobManager.instance());
        Method create = creators.getClass().getDeclaredMethod("createJob", String.class);
        create.setAccessible(true);
        assertTrue(create.invoke(creators, UpdateMediaJob.TAG) instanceof UpdateMediaJob);

        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Both channel ids come from string resources; the job channel has to be high importance
        // and the general channel default importance.
        assertEquals(NotificationManager.IMPORTANCE_HIGH,
                notifications.getNotificationChannel(app.getString(R.string.channel_job_id)).getImportance());
        assertEquals(NotificationManager.IMPORTANCE_DEFAULT,
                notifications.getNotificationChannel(app.getString(R.string.channel_id)).getImportance());
    }
}
