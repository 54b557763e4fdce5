/*
 * Counts the issues of one work order for a user and returns the number through the Callback via
 * mMainThread. execute stores the user and work order ids and hands this object to
 * mThreadExecutor. run reads the count from IssueWorkOrderRepository and posts either the count or
 * error code 600200.
 */
package com.synolio.ism.workforceapp.domain.interactor.impl;

import com.synolio.ism.workforceapp.domain.executor.Executor;
import com.synolio.ism.workforceapp.domain.executor.MainThread;
import com.synolio.ism.workforceapp.domain.interactor.GetIssueWorkOrderCountInteractor;
import com.synolio.ism.workforceapp.domain.interactor.base.AbstractInteractor;
import com.synolio.ism.workforceapp.domain.repository.IssueWorkOrderRepository;

public class GetIssueWorkOrderCountInteractorImpl extends AbstractInteractor implements GetIssueWorkOrderCountInteractor {

    private IssueWorkOrderRepository repository;
    /**
     * These are overwritten on each execute, and run reads whichever values were stored last.
     */
    private long userId, workOrderId;
    private GetIssueWorkOrderCountInteractor.Callback callback;

    public GetIssueWorkOrderCountInteractorImpl(Executor threadExecutor, MainThread mainThread, IssueWorkOrderRepository repository, GetIssueWorkOrderCountInteractor.Callback callback) {
        super(threadExecutor, mainThread);
        this.repository = repository;
        this.callback = callback;
    }

    @Override
    public void execute(long userId, long workOrderId) {
        this.userId = userId;
        this.workOrderId = workOrderId;
        mThreadExecutor.execute(this);
    }

    @Override
    public void run() {
        int count = repository.getIssueWorkOrderCount(userId, workOrderId);
        // Only -1 marks failure. Any other value, including 0, is posted to
        // onIssueWorkOrderCountRetrieved.
        if (count == -1) {
            notifyError(600200);
        } else {
            postMessage(count);
        }
    }

    /**
     * Errors go to onCountError, a separate method from the one on the success path.
     */
    private void notifyError(final Integer errorCode) {
        mMainThread.post(new Runnable() {
            @Override
            public void run() {
                callback.onCountError(errorCode);
            }
        });
    }

    private void postMessage(final int count) {
        mMainThread.post(new Runnable() {
            @Override
            public void run() {
                callback.onIssueWorkOrderCountRetrieved(count);
            }
        });
    }


}
