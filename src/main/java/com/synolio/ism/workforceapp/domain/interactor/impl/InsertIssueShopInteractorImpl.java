/*
 * Saves a new issue and links it to a shop, then reports the new issue id or an error code on the
 * main thread. execute stores the issue and the shop id and queues this object on the executor.
 * run performs the two inserts in order, because the link needs the id returned by the first
 * insert.
 */
package com.synolio.ism.workforceapp.domain.interactor.impl;

import com.synolio.ism.workforceapp.domain.executor.Executor;
import com.synolio.ism.workforceapp.domain.executor.MainThread;
import com.synolio.ism.workforceapp.domain.interactor.InsertIssueShopInteractor;
import com.synolio.ism.workforceapp.domain.interactor.base.AbstractInteractor;
import com.synolio.ism.workforceapp.domain.model.Issue;
import com.synolio.ism.workforceapp.domain.repository.IssueRepository;
import com.synolio.ism.workforceapp.domain.repository.IssueShopRepository;
import com.synolio.ism.workforceapp.domain.repository.MediaRepository;
import com.synolio.ism.workforceapp.domain.repository.ShopExecutionRepository;

public class InsertIssueShopInteractorImpl
        extends AbstractInteractor
        implements InsertIssueShopInteractor {

    private Issue issue;
    private long shopId;
    private InsertIssueShopInteractor.Callback mCallback;
    private IssueRepository issueRepository;
    private IssueShopRepository issueShopRepository;
    private MediaRepository mediaRepository;
    private ShopExecutionRepository shopExecutionRepository;

    public InsertIssueShopInteractorImpl(Executor threadExecutor, MainThread mainThread,
            InsertIssueShopInteractor.Callback callback, IssueRepository issueRepository,
            IssueShopRepository issueShopRepository, MediaRepository mediaRepository,
            ShopExecutionRepository shopExecutionRepository) {
        super(threadExecutor, mainThread);
        this.mCallback = callback;
        this.issueRepository = issueRepository;
        this.issueShopRepository = issueShopRepository;
        this.mediaRepository = mediaRepository;
        this.shopExecutionRepository = shopExecutionRepository;
    }

    /**
     * The values sit in fields until run reads them, so another execute before then replaces them.
     */
    public void execute(Issue issue, long shopId) {
        this.issue = issue;
        this.shopId = shopId;
        this.mThreadExecutor.execute(this);
    }

    @Override
    public void run() {
        long issueId = issueRepository.insertIssue(this.issue);
        // Only -1 is treated as a failed issue insert and gives code 1070200; any other id goes on
        // to the link step.
        if (issueId != -1) {
            long issueShopId = this.issueShopRepository.insertIssueShop(issueId, this.shopId);
            // A link id of zero or more counts as success, and the issue id is posted rather than
            // the link id. A negative link id gives code 500200, and the issue row already saved
            // stays in place.
            if (issueShopId >= 0) {
                postMessage(issueId);
            } else {
                notifyError(500200);
            }
        } else {
            notifyError(1070200);
        }
    }

    private void notifyError(final Integer errorCode) {
        mMainThread.post(new Runnable() {
            @Override
            public void run() {
                mCallback.onInsertIssueShopError(errorCode);
            }
        });
    }

    private void postMessage(final long issueId) {
        mMainThread.post(new Runnable() {
            @Override
            public void run() {
                mCallback.onIssueShopInserted(issueId);
            }
        });
    }
}
