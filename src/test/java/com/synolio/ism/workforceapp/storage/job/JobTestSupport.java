package com.synolio.ism.workforceapp.storage.job;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.widget.EditText;

import androidx.core.content.FileProvider;

import com.evernote.android.job.Job;
import com.evernote.android.job.JobManager;
import com.evernote.android.job.JobProxy;
import com.evernote.android.job.JobRequest;
import com.evernote.android.job.util.JobCat;
import com.synolio.ism.workforceapp.AppTestSupport;
import com.synolio.ism.workforceapp.MockBackend;
import com.synolio.ism.workforceapp.R;
import com.synolio.ism.workforceapp.domain.model.Media;
import com.synolio.ism.workforceapp.domain.model.ShopExecution;
import com.synolio.ism.workforceapp.domain.model.WorkOrderExecution;
import com.synolio.ism.workforceapp.presentation.ui.activities.LoginActivity;
import com.synolio.ism.workforceapp.presentation.ui.activities.ShopActivity;
import com.synolio.ism.workforceapp.storage.repository.LocationLoggRepositoryImpl;
import com.synolio.ism.workforceapp.storage.repository.LocationRepositoryImpl;
import com.synolio.ism.workforceapp.storage.repository.MediaRepositoryImpl;
import com.synolio.ism.workforceapp.storage.repository.MediaWorkOrderExecutionRepositoryImpl;
import com.synolio.ism.workforceapp.storage.repository.ShopExecutionRepositoryImpl;
import com.synolio.ism.workforceapp.storage.repository.WorkOrderExecutionRepositoryImpl;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.Map;

import javax.imageio.ImageIO;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/**
 * Logs worker (user 1) in through the screens, stores what the screens would, and runs the jobs
 * that login scheduled the way android-job's platform service does.
 */
public final class JobTestSupport {

    public static final long USER = 1;

    private JobTestSupport() {
    }

    /** Login screen to the shop list; returns the shop screen. */
    public static ShopActivity login() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.login_edit_text_user)).setText("worker");
        ((EditText) login.findViewById(R.id.login_edit_text_password)).setText("worker1");
        login.findViewById(R.id.login_submit_user).performClick();
        AppTestSupport.drain();
        ShopActivity shop = Robolectric.buildActivity(ShopActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        AppTestSupport.drain();
        return shop;
    }

    /** Runs the request scheduled under this tag through the job library, then the work it posts. */
    public static Job.Result run(String tag) {
        JobRequest request = JobManager.instance().getAllJobRequestsForTag(tag).iterator().next();
        Job.Result result = new JobProxy.Common(RuntimeEnvironment.getApplication(), new JobCat(tag), request.getJobId())
                .executeJobRequest(request, null);
        AppTestSupport.drain();
        return result;
    }

    /** Where the device is now, as the location service stores it. */
    public static void moveTo(double latitude, double longitude) {
        android.location.Location fix = new android.location.Location("gps");
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        new LocationRepositoryImpl().insertLastKnownLocation(fix);
    }

    /** A logged location, as the screens store one before each check or report. */
    public static long logLocation() {
        return new LocationLoggRepositoryImpl().saveLocationLogg(new LocationRepositoryImpl().getLastKnownLocation());
    }

    /** Check-in ("001") or check-out ("002") made by hand at a shop. */
    public static void check(long shopId, String code) {
        new ShopExecutionRepositoryImpl(MockBackend.TOKEN).insertShopExecution(
                new ShopExecution(0, shopId, code, USER, logLocation(), "MAN"), null);
    }

    /** A reported work order execution, as the report-photo screen stores it. */
    public static long execute(long workOrderId, int quantity) {
        WorkOrderExecution execution = new WorkOrderExecution();
        execution.setWorkOrderId(workOrderId);
        execution.setUserId(USER);
        execution.setExecutionCode("003");
        execution.setQuantity(quantity);
        execution.setResult("");
        execution.setPositionId(logLocation());
        execution.setTimestamp(System.currentTimeMillis());
        return new WorkOrderExecutionRepositoryImpl(MockBackend.TOKEN).insertWorkOrderExecutionMedia(execution);
    }

    /** A camera photo (a real JPEG in the app's ISM folder) attached to an execution; returns its media id. */
    public static long photo(long executionId, File file) throws IOException {
        file.getParentFile().mkdirs();
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "jpg", file);
        // FileProvider keeps the roots of the first app it served; each test has new folders
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
        Media media = new Media();
        media.setPhotoUriString(FileProvider.getUriForFile(RuntimeEnvironment.getApplication(),
                "com.synolio.ism.workforceapp", file).toString());
        media.setLocationId(logLocation());
        media.setTimestamp(System.currentTimeMillis());
        long mediaId = new MediaRepositoryImpl(MockBackend.TOKEN).insertMedia(media);
        new MediaWorkOrderExecutionRepositoryImpl().insertMediaWorkOrderExecution(mediaId, executionId);
        return mediaId;
    }
}
