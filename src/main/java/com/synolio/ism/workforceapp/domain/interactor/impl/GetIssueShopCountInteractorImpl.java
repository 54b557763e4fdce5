/*
 * Counts the issues of a shop for a user and returns the number through the Callback via
 * mMainThread. execute stores the two ids and hands this object to mThreadExecutor. run asks
 * IssueShopRepository for the count and posts either the count or error code 600200.
 */
package com.synolio.ism.workforceapp.domain.interactor.impl;

import com.synolio.ism.workforceapp.domain.executor.Executor;
import com.synolio.ism.workforceapp.domain.executor.MainThread;
import com.synolio.ism.workforceapp.domain.interactor.GetIssueShopCountInteractor;
import com.synolio.ism.workforceapp.domain.interactor.base.AbstractInteractor;
import com.synolio.ism.workforceapp.domain.repository.IssueShopRepository;

public class GetIssueShopCountInteractorImpl extends AbstractInteractor implements GetIssueShopCountInteractor {

    private IssueShopRepository repository;
    private long userId, shopId;
    private GetIssueShopCountInteractor.Callback callback;

    public GetIssueShopCountInteractorImpl(Executor threadExecutor, MainThread mainThread, IssueShopRepository repository, GetIssueShopCountInteractor.Callback callback) {
        super(threadExecutor, mainThread);
        this.repository = repository;
        this.callback = callback;
    }

    @Override
    public void execute(long userId, long shopId) {
        this.userId = userId;
        this.shopId = shopId;
        mThreadExecutor.execute(this);
    }

    @Override
    public void run() {
        int count = repository.getIssueShopCount(userId, shopId);
        // -1 is the repository's failure value, so zero is a valid count. For example, 0 or 5 is
        // posted as a count, while -1 becomes error 600200.
        if (count == -1) {
            notifyError(600200);
        } else {
            postMessage(count);
        }
    }

    private void notifyError(final Integer errorCode) {
        mMainThread.post(new Runnable() {
            @Override
            public void run() {
                callback.onCountError(errorCode);
            }
        });
    }

    /**
     * The count is final so that the posted Runnable can capture it for the main-thread callback.
     */
    private void postMessage(final int count) {
        mMainThread.post(new Runnable() {
            @Override
            public void run() {
                callback.onIssueShopCountRetrieved(count);
            }
        });
    }


}
