/*
 * Loads the issue history of one work order for a user and attaches each issue's media paths
 * before returning the list via mMainThread. execute stores the two ids and hands this object to
 * mThreadExecutor. run reads the history from IssueRepository, fills each entry's path from
 * MediaRepository, and posts either the list or error code 600200.
 */
package com.synolio.ism.workforceapp.domain.interactor.impl;

import com.synolio.ism.workforceapp.Crashlytics;
import com.synolio.ism.workforceapp.domain.executor.Executor;
import com.synolio.ism.workforceapp.domain.executor.MainThread;
import com.synolio.ism.workforceapp.domain.interactor.GetHistoryIssuesInteractor;
import com.synolio.ism.workforceapp.domain.interactor.base.AbstractInteractor;
import com.synolio.ism.workforceapp.domain.model.IssueHistory;
import com.synolio.ism.workforceapp.domain.repository.IssueRepository;
import com.synolio.ism.workforceapp.domain.repository.MediaRepository;

import java.util.List;

public class GetHistoryIssuesInteractorImpl extends AbstractInteractor implements GetHistoryIssuesInteractor {

    private IssueRepository repository;
    private MediaRepository mediaRepository;
    private long userId, workOrderId;
    private GetHistoryIssuesInteractor.Callback callback;

    public GetHistoryIssuesInteractorImpl(Executor threadExecutor, MainThread mainThread, GetHistoryIssuesInteractor.Callback callback, IssueRepository repository, MediaRepository mediaRepository) {
        super(threadExecutor, mainThread);
        this.repository = repository;
        this.mediaRepository = mediaRepository;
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
        try {
            List<IssueHistory> list = repository.getWorkOrderHistoryIssues(userId, workOrderId);
            if (list != null) {
                // Paths are set in place on the returned objects before posting, so the callback
                // sees them already filled in. An empty list skips the loop and is posted as a
                // success.
                for (IssueHistory issueHistory : list) {
                    issueHistory.setPath(mediaRepository.getPathsFromIssueId(issueHistory.getIssueId()));
                }
                postMessage(list);
            } else {
                notifyError(600200);
            }
        } catch (Exception e) {
            // Any exception, from the history query or from a per-issue path lookup, is printed,
            // logged to Crashlytics and turned into the same 600200 error. postMessage is skipped
            // in that case, so no partly filled list is posted.
            e.printStackTrace();
            Crashlytics.log("An error occur retrieving history issues");
            Crashlytics.logException(e);
            notifyError(600200);
        }
    }

    private void postMessage(final List<IssueHistory> list) {
        mMainThread.post(new Runnable() {
            @Override
            public void run() {
                callback.onHistoryIssuesRetrieved(list);
            }
        });
    }

    private void notifyError(final Integer errorCode) {
        mMainThread.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(errorCode);
            }
        });
    }

}
