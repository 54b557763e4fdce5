/*
 * Schedules the periodic creativities-deletion job in the background and tells a callback whether
 * scheduling worked. execute() stores the time argument and queues this interactor. run() passes
 * that value to DeleteCreativitiesJob.schedulePeriodicJob() and then posts onStarted. If
 * scheduling throws, it logs the exception and posts onError instead, and both callback calls go
 * through the main-thread poster.
 */
package com.synolio.ism.workforceapp.domain.interactor.impl;

import com.synolio.ism.workforceapp.Crashlytics;
import com.synolio.ism.workforceapp.domain.executor.Executor;
import com.synolio.ism.workforceapp.domain.executor.MainThread;
import com.synolio.ism.workforceapp.domain.interactor.ScheduleDeleteCreativitiesJobInteractor;
import com.synolio.ism.workforceapp.domain.interactor.base.AbstractInteractor;
import com.synolio.ism.workforceapp.storage.job.DeleteCreativitiesJob;

public class ScheduleDeleteCreativitiesJobInteractorImpl extends AbstractInteractor implements
        ScheduleDeleteCreativitiesJobInteractor {

    private ScheduleDeleteCreativitiesJobInteractor.Callback callback;
    /**
     * Passed unchanged to DeleteCreativitiesJob.schedulePeriodicJob(); execute() overwrites it on
     * each call.
     */
    private long time;

    public ScheduleDeleteCreativitiesJobInteractorImpl(Executor threadExecutor, MainThread mainThread,
                                                       ScheduleDeleteCreativitiesJobInteractor.Callback
                                                               callback) {
        super(threadExecutor, mainThread);
        this.callback = callback;
    }

    @Override
    public void execute(long time) {
        this.time = time;
        mThreadExecutor.execute(this);
    }

    @Override
    public void run() {
        try {
            DeleteCreativitiesJob.schedulePeriodicJob(time);
            // Reached only when scheduling returned without throwing, so onStarted is not posted
            // for a failed schedule.
            postMessage();
        } catch (Exception e) {
            e.printStackTrace();
            Crashlytics.setString("JobTag", "DeleteCreativitiesJob");
            Crashlytics.log("An error occur scheduling Job");
            Crashlytics.logException(e);
            notifyError();
        }
    }

    public void postMessage() {
        mMainThread.post(new Runnable() {
            @Override
            public void run() {
                callback.onStarted();
            }
        });
    }

    public void notifyError() {
        mMainThread.post(new Runnable() {
            @Override
            public void run() {
                // Fixed error code posted for this job's scheduling failure; the callback receives
                // no exception details.
                callback.onError(1300200);
            }
        });
    }
}
