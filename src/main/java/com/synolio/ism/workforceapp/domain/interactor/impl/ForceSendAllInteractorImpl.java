/*
 * Pushes all locally pending data to the server on a background thread and reports one outcome on
 * the main thread. execute queues this runnable on the executor. run cancels the two periodic
 * upload jobs, then sends media, then check-ins, work-order executions, work-order issues,
 * check-outs and shop issues, and then reschedules the jobs. Last, it posts either success or the
 * first error code to the callback. Because the jobs are cancelled before any send and rescheduled
 * only after all sends return, they stay stopped for the whole forced send.
 */
package com.synolio.ism.workforceapp.domain.interactor.impl;

import android.os.SystemClock;

import com.synolio.ism.workforceapp.domain.executor.Executor;
import com.synolio.ism.workforceapp.domain.executor.MainThread;
import com.synolio.ism.workforceapp.domain.interactor.ForceSendAllInteractor;
import com.synolio.ism.workforceapp.domain.interactor.base.AbstractInteractor;
import com.synolio.ism.workforceapp.domain.repository.IssueRepository;
import com.synolio.ism.workforceapp.domain.repository.LoginRepository;
import com.synolio.ism.workforceapp.domain.repository.MediaRepository;
import com.synolio.ism.workforceapp.domain.repository.QRRepository;
import com.synolio.ism.workforceapp.domain.repository.ShopExecutionRepository;
import com.synolio.ism.workforceapp.domain.repository.WorkOrderExecutionRepository;
import com.synolio.ism.workforceapp.storage.job.UpdateExecutionsJob;
import com.synolio.ism.workforceapp.storage.job.UpdateMediaJob;
import com.synolio.ism.workforceapp.storage.util.SenderUtils;

/***
 * Module:  ForceSendAllInteractorImpl.java
 * Description: Implementation of ForceSendAllInteractor.
 */

public class ForceSendAllInteractorImpl extends AbstractInteractor implements ForceSendAllInteractor{

    private ForceSendAllInteractor.Callback callback;
    private WorkOrderExecutionRepository workOrderExecRepository;
    private ShopExecutionRepository shopExecutionRepository;
    private IssueRepository issueRepository;
    private MediaRepository mediaRepository;
    private QRRepository qrRepository;
    private LoginRepository loginRepository;
    private long userId;

    public ForceSendAllInteractorImpl(Executor threadExecutor, MainThread mainThread,
                                      MediaRepository mediaRepository, WorkOrderExecutionRepository workOrderExecRepository,
                                      IssueRepository issueRepository, ShopExecutionRepository shopExecutionRepository,
                                      QRRepository qrRepository,
                                      LoginRepository loginRepository,
                                      Callback callback) {
        super(threadExecutor, mainThread);
        this.workOrderExecRepository = workOrderExecRepository;
        this.mediaRepository = mediaRepository;
        this.issueRepository = issueRepository;
        this.shopExecutionRepository = shopExecutionRepository;
        this.qrRepository = qrRepository;
        this.loginRepository = loginRepository;
        this.callback = callback;
    }

    @Override
    public void execute(long userId) {
        this.userId = userId;
        // Hands this interactor to the background executor, which calls run; the callback is
        // reached only through posts to the main thread.
        mThreadExecutor.execute(this);
    }

    @Override
    public void run() {

        suspendJobs();

        // Media goes out before the executions, and its outcome is not checked, so a media failure
        // never changes the reported result.
        sendMedias();

        Integer error;
        error = sendExecutions();

        // The jobs are rescheduled before the error check, so they resume whether or not a send
        // failed.
        resumeJobs();

        if(error != null)
            notifyError(error);
        else
            postMessage();
    }

    private void suspendJobs(){
        UpdateMediaJob.cancelJob();
        UpdateExecutionsJob.cancelJob();
    }

    private void resumeJobs(){
        // 15 * 60 * 1000 = 900000 ms, a 15-minute period for each of the two jobs.
        UpdateMediaJob.schedulePeriodicJob(15 * 60 * 1000);
        UpdateExecutionsJob.schedulePeriodicJob(15 * 60 * 1000);
    }

    private void sendMedias(){

        SenderUtils.sendWorkOrderExecutionMedias(mediaRepository);
        SenderUtils.sendIssueMedias(mediaRepository);

    }

    // Sends all pending data and returns the first error code found, or null if everything was sent
    private Integer sendExecutions(){

        Integer error, error1, error2, error3;

        // Every send runs even when an earlier one returned an error. Check-ins go first and
        // check-outs fourth, with work-order executions and issues between them.
        error = SenderUtils.sendCheckInExecutions(shopExecutionRepository, loginRepository);
        // Each of the first four sends is followed by a 500 ms sleep on this background thread, so
        // a full pass waits about 2 s in sleeps alone.
        SystemClock.sleep(500);

        error1 = SenderUtils.sendWorkOrderExecutions(workOrderExecRepository, mediaRepository, qrRepository, loginRepository);
        // Only the first non-null code is kept. For example, if check-ins return A and work orders
        // return B, A is reported and B is dropped.
        if (error == null & error1 != null)
            error = error1;
        SystemClock.sleep(500);

        error2 = SenderUtils.sendWorkOrderIssues(issueRepository, mediaRepository,loginRepository);
        if (error == null & error2 != null)
            error = error2;
        SystemClock.sleep(500);


        // error2 is reused here because the work-order issue result has already been merged into
        // error.
        error2 = SenderUtils.sendCheckOutExecutions(shopExecutionRepository, loginRepository);
        if (error == null & error2 != null)
            error = error2;
        SystemClock.sleep(500);


        error3 = SenderUtils.sendShopIssues(issueRepository, mediaRepository,loginRepository);
        if (error == null & error3 != null)
            error = error3;


        return error;
    }

    private void postMessage(){

        mMainThread.post(new Runnable() {
            @Override
            public void run() {
                callback.onSendAllSuccess();
            }
        });
    }

    /**
     * errorMsgId is handed unchanged to callback.onError; null never reaches here because run
     * posts success in that case.
     */
    private void notifyError(final Integer errorMsgId) {
        mMainThread.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(errorMsgId);
            }
        });
    }

}
