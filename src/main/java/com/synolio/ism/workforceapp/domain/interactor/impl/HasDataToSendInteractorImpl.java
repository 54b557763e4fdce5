/*
 * Checks in the background whether a user has anything waiting to be sent, either issues or work
 * order executions, and posts one boolean to the callback on the main thread. execute stores the
 * user id and queues this object on the executor; run does both checks and the post.
 */
package com.synolio.ism.workforceapp.domain.interactor.impl;

import com.synolio.ism.workforceapp.domain.executor.Executor;
import com.synolio.ism.workforceapp.domain.executor.MainThread;
import com.synolio.ism.workforceapp.domain.interactor.HasDataToSendInteractor;
import com.synolio.ism.workforceapp.domain.interactor.base.AbstractInteractor;
import com.synolio.ism.workforceapp.domain.repository.IssueRepository;
import com.synolio.ism.workforceapp.domain.repository.WorkOrderExecutionRepository;

public class HasDataToSendInteractorImpl extends AbstractInteractor implements HasDataToSendInteractor {

    private IssueRepository issueRepository;
    private WorkOrderExecutionRepository workOrderExecutionRepository;
    private HasDataToSendInteractor.Callback callback;
    private long userId;

    public HasDataToSendInteractorImpl(Executor threadExecutor, MainThread mainThread, Callback callback,
            IssueRepository issueRepository, WorkOrderExecutionRepository workOrderExecutionRepository) {
        super(threadExecutor, mainThread);
        this.callback = callback;
        this.issueRepository = issueRepository;
        this.workOrderExecutionRepository = workOrderExecutionRepository;
    }

    public void execute(long userId) {
        this.userId = userId;
        this.mThreadExecutor.execute(this);
    }

    @Override
    public void run() {
        // The || short-circuits: when issues are pending, the execution repository is never
        // queried and the result is true. The result is false only when both repositories report
        // nothing.
        final boolean hasDataToSend = issueRepository.hasIssuesToSend(userId)
                || workOrderExecutionRepository.hasExecutionToSend(userId);
        // The value is computed on the worker thread, but the callback is only invoked inside the
        // posted Runnable, so it runs on the main thread.
        mMainThread.post(new Runnable() {
            @Override
            public void run() {
                callback.onHasDataToSendRetrieve(hasDataToSend);
            }
        });
    }
}
