/*
 * Schedules the periodic media-update job on the thread executor and reports the result to a
 * callback through the main-thread poster. execute() stores the time value and queues this
 * interactor. run() hands that value to UpdateMediaJob.schedulePeriodicJob() and posts onStarted
 * if the call returns normally. Otherwise it logs the exception to the Crashlytics helper and
 * posts onError.
 */
package com.synolio.ism.workforceapp.domain.interactor.impl;

import com.synolio.ism.workforceapp.Crashlytics;
import com.synolio.ism.workforceapp.domain.executor.Executor;
import com.synolio.ism.workforceapp.domain.executor.MainThread;
import com.synolio.ism.workforceapp.domain.interactor.ScheduleUpdateMediaJobInteractor;
import com.synolio.ism.workforceapp.domain.interactor.base.AbstractInteractor;
import com.synolio.ism.workforceapp.storage.job.UpdateMediaJob;

public class ScheduleUpdateMediaJobInteractorImpl extends AbstractInteractor implements ScheduleUpdateMediaJobInteractor{

    private ScheduleUpdateMediaJobInteractor.Callback callback;
    /**
     * Passed unchanged to UpdateMediaJob.schedulePeriodicJob(); set by execute() before run()
     * reads it.
     */
    private long time;

    public ScheduleUpdateMediaJobInteractorImpl(Executor threadExecutor, MainThread mainThread,
                                                ScheduleUpdateMediaJobInteractor.Callback
                                                        callback) {
        super(threadExecutor, mainThread);
        this.callback = callback;
    }

    @Override
    public void execute(long time) {
        this.time = time;
        this.mThreadExecutor.execute(this);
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
                // Constant code posted for a scheduling failure in this class; no exception detail
                // reaches the callback.
                callback.onError(1060200);
            }
        });
    }

    @Override
    public void run() {
        try {
            UpdateMediaJob.schedulePeriodicJob(time);
            // Only reached if scheduling did not throw.
            postMessage();
        } catch (Exception e) {
            e.printStackTrace();
            Crashlytics.setString("JobTag", "UpdateMediasJob");
            Crashlytics.log("An error occur scheduling Job");
            Crashlytics.logException(e);
            notifyError();
        }
    }
}
