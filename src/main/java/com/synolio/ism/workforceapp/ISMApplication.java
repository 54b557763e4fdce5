/*
 * Sets up process-wide services when the application process starts. onCreate first stores the
 * application context in a static field for getAppContext, then initializes DBFlow, enables
 * Crashlytics collection, installs a StrictMode VM policy, registers the job creator with
 * JobManager, and on Android O or later creates two notification channels. Of the activity
 * lifecycle callbacks, only onActivityStarted and onActivityStopped do anything: they adjust
 * activityCount.
 */
package com.synolio.ism.workforceapp;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;

import androidx.annotation.RequiresApi;

import com.evernote.android.job.JobManager;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.raizlabs.android.dbflow.config.FlowConfig;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.synolio.ism.workforceapp.presentation.creator.JobCreator;
import com.synolio.ism.workforceapp.presentation.util.LoggerUtils;
import com.synolio.ism.workforceapp.presentation.util.NotificationUtils;
import com.synolio.ism.workforceapp.presentation.util.SystemUtils;

/**
 * Base class to maintain global application state. You can provide your own
 * implementation by specifying its name in your AndroidManifest.xml's
 * &lt;application&gt; tag, which will cause that class to be instantiated for
 * the application.
 */

public class ISMApplication extends Application implements Application.ActivityLifecycleCallbacks {

    private static final String TAG = ISMApplication.class.getSimpleName();

    /**
     * Incremented on each activity start and decremented on each stop, so it counts started
     * activities not yet stopped; for example, two starts and one stop leave 1.
     */
    private static int activityCount = 0;
    /**
     * Set in onCreate, so getAppContext returns null if it is called before the application has
     * been created.
     */
    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();

        // Stored before the configuration steps so that getAppContext already works for anything
        // that runs after this line.
        ISMApplication.context = getApplicationContext();


        configDB();
        configCrashes();
        configMode();
        createJobs();

        // Notification channels exist only from API 26, and configChannels is marked @RequiresApi
        // O, so this check keeps it from running on older devices.
        if (SystemUtils.deviceIsAtLeastO()) {
            configChannels();
        }
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        LoggerUtils.logMsg(TAG, "onTrimMemory(), level " + level);
    }

    private void configDB() {
        // DBFlow must be initialized before any database access, which is why this runs first in
        // onCreate.
        FlowManager.init(new FlowConfig.Builder(this).build());
    }

    private void configCrashes() {
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);
    }

    private void configMode() {
        // The builder is given no detections, so the installed VM policy reports nothing and
        // replaces any earlier VM policy.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
    }

    private void createJobs() {
        // A failure creating JobManager or adding the creator is only logged, so startup continues
        // without the job creator.
        try {
            JobManager.create(this).addJobCreator(new JobCreator());
        } catch (Exception e) {
            Log.e(TAG, "configJobs()");
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private void configChannels() {
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Recreating a channel that already exists is allowed by Android and does not fail, so
        // this can run on every launch.
        manager.createNotificationChannel(NotificationUtils.getJobChannel(this));
        manager.createNotificationChannel(NotificationUtils.getDefaultChannel(this));
    }

    public static Context getAppContext() {
        return context;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        activityCount++;
    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {
        activityCount--;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }
}
