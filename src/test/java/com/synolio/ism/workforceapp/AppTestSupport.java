package com.synolio.ism.workforceapp;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;

import androidx.core.content.FileProvider;

import com.evernote.android.job.Job;
import com.evernote.android.job.JobManager;
import com.evernote.android.job.JobProxy;
import com.evernote.android.job.JobRequest;
import com.evernote.android.job.util.JobCat;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.squareup.picasso.PicassoProvider;
import com.synolio.ism.workforceapp.domain.model.Media;
import com.synolio.ism.workforceapp.domain.model.ShopExecution;
import com.synolio.ism.workforceapp.domain.model.WorkOrderExecution;
import com.synolio.ism.workforceapp.storage.model.ShopExecutionDataStore;
import com.synolio.ism.workforceapp.storage.repository.LocationLoggRepositoryImpl;
import com.synolio.ism.workforceapp.storage.repository.LocationRepositoryImpl;
import com.synolio.ism.workforceapp.storage.repository.MediaRepositoryImpl;
import com.synolio.ism.workforceapp.storage.repository.MediaWorkOrderExecutionRepositoryImpl;
import com.synolio.ism.workforceapp.storage.repository.ShopExecutionRepositoryImpl;
import com.synolio.ism.workforceapp.storage.repository.WorkOrderExecutionRepositoryImpl;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ThreadPoolExecutor;

import javax.imageio.ImageIO;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * What the tests share besides {@link AppRule}: the mock server's port, waiting for the app's
 * background work, and the records the screens and services would store (user 1, {@link MockBackend#TOKEN}).
 */
public final class AppTestSupport {

    /** The port of ism.server.url, which the pom sets for the tests; they start MockWebServer on it. */
    public static final int PORT = URI.create(System.getProperty("ism.server.url")).getPort();

    private AppTestSupport() {
    }

    /**
     * Runs the interactors queued on both thread pools, the EventBus deliveries on background
     * threads, and what they post to the main looper.
     */
    public static void drain() {
        long deadline = System.currentTimeMillis() + 15000;
        int quiet = 0;
        while (quiet < 3) {
            shadowOf(Looper.getMainLooper()).idle();
            boolean busy = busy(com.synolio.ism.workforceapp.domain.executor.impl.ThreadExecutor.getInstance(), "mThreadPoolExecutor")
                    | busy(edu.upc.dama.threading.executor.impl.ThreadExecutor.getInstance(), "mThreadPoolExecutor")
                    | busy(EventBus.getDefault(), "executorService");
            quiet = busy ? 0 : quiet + 1;
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("background work did not finish");
            }
            try {
                Thread.sleep(busy ? 10 : 2);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean busy(Object owner, String poolField) {
        try {
            Field field = owner.getClass().getDeclaredField(poolField);
            field.setAccessible(true);
            ThreadPoolExecutor pool = (ThreadPoolExecutor) field.get(owner);
            return pool.getActiveCount() > 0 || !pool.getQueue().isEmpty()
                    || pool.getCompletedTaskCount() < pool.getTaskCount();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Waits for work that the app's thread pools don't run (a service's own thread, a blocked call). */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long deadline = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The permissions a user grants at the first login; without them Dexter starts its own screen. */
    public static void grantPermissions() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Creates the manifest's content providers, as Android does when the app starts; Robolectric does not. */
    public static void installProviders() {
        Robolectric.setupContentProvider(PicassoProvider.class, "com.synolio.ism.workforceapp.com.squareup.picasso");
    }

    /** The session and other sticky events live in a static bus that outlasts each test. */
    public static void clearSession() {
        EventBus.getDefault().removeAllStickyEvents();
    }

    /** A GPS fix at this place, taken now. */
    public static Location fix(double lat, double lon) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lon);
        fix.setTime(System.currentTimeMillis());
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        return fix;
    }

    /** Runs the request scheduled under this tag the way android-job's platform service does, then the work it posts. */
    public static Job.Result runJob(String tag) {
        JobRequest request = JobManager.instance().getAllJobRequestsForTag(tag).iterator().next();
        Job.Result result = new JobProxy.Common(RuntimeEnvironment.getApplication(), new JobCat(tag), request.getJobId())
                .executeJobRequest(request, null);
        drain();
        return result;
    }

    /** A logged location, as the screens store one before each check or report. */
    private static long logLocation() {
        return new LocationLoggRepositoryImpl().saveLocationLogg(new LocationRepositoryImpl().getLastKnownLocation());
    }

    /** Check-in ("001") or check-out ("002") made by hand at a shop. */
    public static void check(long shopId, String code) {
        new ShopExecutionRepositoryImpl(MockBackend.TOKEN).insertShopExecution(
                new ShopExecution(0, shopId, code, MockBackend.USER_ID, logLocation(), "MAN"), null);
    }

    /** The shop executions saved on the device, oldest first, as "shop:code". */
    public static List<String> executions() {
        List<String> out = new ArrayList<>();
        for (ShopExecutionDataStore execution : SQLite.select().from(ShopExecutionDataStore.class).queryList()) {
            out.add(execution.getShopId() + ":" + execution.getExecutionCode());
        }
        return out;
    }

    /** A reported work order execution, as the report-photo screen stores it. */
    public static long execute(long workOrderId, int quantity) {
        WorkOrderExecution execution = new WorkOrderExecution();
        execution.setWorkOrderId(workOrderId);
        execution.setUserId(MockBackend.USER_ID);
        execution.setExecutionCode("003");
        execution.setQuantity(quantity);
        execution.setResult("");
        execution.setPositionId(logLocation());
        execution.setTimestamp(System.currentTimeMillis());
        return new WorkOrderExecutionRepositoryImpl(MockBackend.TOKEN).insertWorkOrderExecutionMedia(execution);
    }

    /** A small JPEG written to a file, its folders made. */
    public static void jpeg(File file) throws IOException {
        file.getParentFile().mkdirs();
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "jpg", file);
    }

    /** A camera photo (a JPEG in the app's ISM folder) attached to an execution; returns its media id. */
    public static long photo(long executionId, File file) throws IOException {
        jpeg(file);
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
