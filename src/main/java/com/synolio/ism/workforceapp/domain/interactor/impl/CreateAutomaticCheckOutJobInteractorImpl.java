/*
 * Schedules the periodic automatic check-out job on a worker thread and reports the outcome on the
 * main thread. execute records the interval and run schedules the job with it, after which
 * onStarted or onError follows.
 */
package com.synolio.ism.workforceapp.domain.interactor.impl;

import com.synolio.ism.workforceapp.Crashlytics;
import com.synolio.ism.workforceapp.domain.executor.Executor;
import com.synolio.ism.workforceapp.domain.executor.MainThread;
import com.synolio.ism.workforceapp.domain.interactor.CreateAutomaticCheckOutJobInteractor;
import com.synolio.ism.workforceapp.domain.interactor.base.AbstractInteractor;
import com.synolio.ism.workforceapp.storage.job.AutomaticCheckOutJob;

public class CreateAutomaticCheckOutJobInteractorImpl extends AbstractInteractor implements CreateAutomaticCheckOutJobInteractor {

    private Callback callback;
    private long time;

    public CreateAutomaticCheckOutJobInteractorImpl(Executor threadExecutor, MainThread mainThread, Callback callback) {
        super(threadExecutor, mainThread);
        this.callback = callback;
    }


    @Override
    public void execute(long time) {
        this.time = time;
        // Bypasses AbstractInteractor.execute, so the running flag and the idling count are left
        // untouched for this interactor.
        this.mThreadExecutor.execute(this);
    }

    private void postMessage() {
        mMainThread.post(new Runnable() {
            @Override
            public void run() {
                callback.onStarted();
            }
        });
    }


    private void notifyError() {
        mMainThread.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(404);
            }
        });
    }

    @Override
    public void run() {

        try  {
            AutomaticCheckOutJob.schedulePeriodicJob(time);
            // Reached only when scheduling threw nothing, so onStarted and onError never both fire
            // for one run.
            postMessage();

        }catch (Exception e){
            e.printStackTrace();
            Crashlytics.setString("JobTag","AutomaticCheckOutJob");
            Crashlytics.log("An error occur scheduling Job");
            Crashlytics.logException(e);
            // Any scheduling failure maps to the fixed code 404, after the stack trace is printed
            // and a tagged Crashlytics report is sent.
            notifyError();
        }


    }
}
