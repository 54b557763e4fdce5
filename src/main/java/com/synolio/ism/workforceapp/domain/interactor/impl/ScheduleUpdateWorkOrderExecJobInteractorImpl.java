/*
 * Schedules the periodic work-order execution update job (UpdateExecutionsJob) from a background
 * thread. execute() records the time value and queues this interactor, and run() passes it to
 * schedulePeriodicJob(). There is no callback, so scheduling errors are only printed and logged to
 * the Crashlytics helper and are not reported to the caller.
 */
package com.synolio.ism.workforceapp.domain.interactor.impl;

import com.synolio.ism.workforceapp.Crashlytics;
import com.synolio.ism.workforceapp.domain.executor.Executor;
import com.synolio.ism.workforceapp.domain.executor.MainThread;
import com.synolio.ism.workforceapp.domain.interactor.ScheduleUpdateWorkOrderExecJobInteractor;
import com.synolio.ism.workforceapp.domain.interactor.base.AbstractInteractor;
import com.synolio.ism.workforceapp.storage.job.UpdateExecutionsJob;

public class ScheduleUpdateWorkOrderExecJobInteractorImpl extends AbstractInteractor implements ScheduleUpdateWorkOrderExecJobInteractor {
    /**
     * Written by execute() and read by run(); calling execute() again before run() starts replaces
     * it.
     */
    private long time;

    public ScheduleUpdateWorkOrderExecJobInteractorImpl(Executor threadExecutor, MainThread mainThread) {
        super(threadExecutor, mainThread);
    }

    @Override
    public void execute(long time) {
        this.time = time;
        mThreadExecutor.execute(this);
    }

    @Override
    public void run() {
        try {
            UpdateExecutionsJob.schedulePeriodicJob(time);
        } catch (Exception e) {
            e.printStackTrace();
            Crashlytics.setString("JobTag", "UpdateWorkOrderExecJob");
            Crashlytics.log("An error occur scheduling Job");
            Crashlytics.logException(e);
        }
    }
}
