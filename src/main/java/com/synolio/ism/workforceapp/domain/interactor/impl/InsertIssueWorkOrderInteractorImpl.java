/*
 * Runs on a worker thread to insert an issue and then the row tying it to a work order, and
 * delivers the outcome through the callback on the main thread. The constructor fixes the
 * repositories and the callback. execute sets the inputs and queues this object, and run does the
 * inserts in order because the link needs the issue id from the first.
 */
package com.synolio.ism.workforceapp.domain.interactor.impl;

import com.synolio.ism.workforceapp.domain.executor.Executor;
import com.synolio.ism.workforceapp.domain.executor.MainThread;
import com.synolio.ism.workforceapp.domain.interactor.InsertIssueWorkOrderInteractor;
import com.synolio.ism.workforceapp.domain.interactor.base.AbstractInteractor;
import com.synolio.ism.workforceapp.domain.model.Issue;
import com.synolio.ism.workforceapp.domain.repository.IssueRepository;
import com.synolio.ism.workforceapp.domain.repository.IssueWorkOrderRepository;
import com.synolio.ism.workforceapp.domain.repository.MediaRepository;

/**
 * Saves an issue and attaches it to a work order, then reports the new issue id.
 */
public class InsertIssueWorkOrderInteractorImpl
        extends AbstractInteractor
        implements InsertIssueWorkOrderInteractor {

    private Issue issue;
    private long workOrderId;
    private InsertIssueWorkOrderInteractor.Callback mCallback;
    private IssueRepository issueRepository;
    private IssueWorkOrderRepository issueWorkOrderRepository;
    private MediaRepository mediaRepository;

    public InsertIssueWorkOrderInteractorImpl(Executor threadExecutor, MainThread mainThread,
                               InsertIssueWorkOrderInteractor.Callback callback,
                               IssueRepository issueRepository,
                               IssueWorkOrderRepository issueWorkOrderRepository,
                               MediaRepository mediaRepository) {
        super(threadExecutor, mainThread);
        this.mCallback = callback;
        this.issueRepository = issueRepository;
        this.issueWorkOrderRepository = issueWorkOrderRepository;
        this.mediaRepository = mediaRepository;
    }

    /**
     * The issue and work order id are kept in fields until run() reads them on the executor. A
     * second execute before then overwrites them.
     */
    public void execute(Issue issue, long workOrderId) {
        this.issue = issue;
        this.workOrderId = workOrderId;
        this.mThreadExecutor.execute(this);
    }

    @Override
    public void run() {
        long issueId = issueRepository.insertIssue(this.issue);
        // Only -1 from insertIssue means failure and gives code 600200; nothing is linked in that
        // case.
        if (issueId != -1) {
            // The value returned here is not read, so success is posted once the issue insert
            // succeeds, whatever this call returns.
            this.issueWorkOrderRepository.insertIssueWorkOrder(issueId, this.workOrderId);
            postMessage(issueId);
        } else {
            notifyError(600200);
        }
    }

    /**
     * The boxed code is captured and handed to the callback when the main thread runs the posted
     * Runnable.
     */
    private void notifyError(final Integer errorCode) {
        mMainThread.post(new Runnable() {
            @Override
            public void run() {
                mCallback.onInsertIssueWorkOrderError(errorCode);
            }
        });
    }

    /**
     * issueId is final so the posted Runnable can capture it; the callback receives the issue id,
     * not the link row id.
     */
    private void postMessage(final long issueId) {
        mMainThread.post(new Runnable() {
            @Override
            public void run() {
                mCallback.onIssueWorkOrderInserted(issueId);
            }
        });
    }

}
