/*
 * Checks in the background whether a user still has unfinished work orders for the given periods
 * and shops, and reports the answer to a callback through the main-thread poster. execute() stores
 * the user id and both id lists and queues this interactor. run() asks the
 * IssueWorkOrderRepository once and turns the result into one of two callbacks.
 */
package com.synolio.ism.workforceapp.domain.interactor.impl;

import com.synolio.ism.workforceapp.domain.executor.Executor;
import com.synolio.ism.workforceapp.domain.executor.MainThread;
import com.synolio.ism.workforceapp.domain.interactor.ShouldWarnCheckOutInteractor;
import com.synolio.ism.workforceapp.domain.interactor.base.AbstractInteractor;
import com.synolio.ism.workforceapp.domain.repository.IssueWorkOrderRepository;

import java.util.List;

public class ShouldWarnCheckOutInteractorImpl extends AbstractInteractor implements
        ShouldWarnCheckOutInteractor {

    private IssueWorkOrderRepository repository;
    private ShouldWarnCheckOutInteractor.Callback callback;

    private long userId;
    private List<Long> periodsIds;
    /**
     * Both lists are held by reference and read only when run() executes, so changes the caller
     * makes to them before then reach the query.
     */
    private List<Long> shopIds;

    public ShouldWarnCheckOutInteractorImpl(Executor threadExecutor, MainThread mainThread,
                                            IssueWorkOrderRepository repository, Callback callback) {
        super(threadExecutor, mainThread);

        this.repository = repository;
        this.callback = callback;
    }

    @Override
    public void execute(long userId, List<Long> periodsIds, List<Long> shopIds) {
        this.userId = userId;
        this.periodsIds = periodsIds;
        this.shopIds = shopIds;
        mThreadExecutor.execute(this);
    }

    @Override
    public void run() {

        // The repository's Boolean has three outcomes: true or false is passed on to
        // onWorkOrdersChecked, and null is treated as a failed query.
        Boolean hasUnfinishedWorkOrders = repository.hasUnfinishedWorkOrders(userId, periodsIds, shopIds);

        if (hasUnfinishedWorkOrders != null) {
            postMessage(hasUnfinishedWorkOrders);
        } else {
            // Fixed error code passed to onCountError when the repository returns null.
            notifyError(600200);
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

    private void postMessage(final Boolean hasUnfinishedWorkOrders) {
        mMainThread.post(new Runnable() {
            @Override
            public void run() {
                callback.onWorkOrdersChecked(hasUnfinishedWorkOrders);
            }
        });
    }
}
