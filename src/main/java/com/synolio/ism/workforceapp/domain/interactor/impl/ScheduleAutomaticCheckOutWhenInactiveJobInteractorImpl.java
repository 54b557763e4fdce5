/*
 * Schedules the periodic automatic check-out job off the caller's thread. execute() takes no
 * arguments and only queues this interactor, and run() calls
 * AutomaticCheckOutWhenInactiveJob.schedulePeriodicJob(). There is no callback, so the caller gets
 * no signal of success or failure.
 */
package com.synolio.ism.workforceapp.domain.interactor.impl;

import com.synolio.ism.workforceapp.Crashlytics;
import com.synolio.ism.workforceapp.domain.executor.Executor;
import com.synolio.ism.workforceapp.domain.executor.MainThread;
import com.synolio.ism.workforceapp.domain.interactor.ScheduleAutomaticCheckOutWhenInactiveJobInteractor;
import com.synolio.ism.workforceapp.domain.interactor.base.AbstractInteractor;
import com.synolio.ism.workforceapp.storage.job.AutomaticCheckOutWhenInactiveJob;

public class ScheduleAutomaticCheckOutWhenInactiveJobInteractorImpl extends AbstractInteractor implements ScheduleAutomaticCheckOutWhenInactiveJobInteractor{
    public ScheduleAutomaticCheckOutWhenInactiveJobInteractorImpl(Executor threadExecutor, MainThread mainThread) {
        super(threadExecutor, mainThread);
    }

    @Override
    public void execute() {
        mThreadExecutor.execute(this);
    }

    @Override
    public void run() {
        // An Exception from scheduling is caught here, printed and sent to the Crashlytics helper
        // with a job tag, so it does not propagate out of run().
        try {
            AutomaticCheckOutWhenInactiveJob.schedulePeriodicJob();
        } catch (Exception e) {
            e.printStackTrace();
            Crashlytics.setString("JobTag", "UpdateWorkOrderExecJob");
            Crashlytics.log("An error occur scheduling Job");
            Crashlytics.logException(e);
        }
    }
}
