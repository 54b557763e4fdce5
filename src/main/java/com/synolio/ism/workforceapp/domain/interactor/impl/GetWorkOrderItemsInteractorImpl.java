/*
 * Fetches one page of work order item strings for a user, period and shop away from the caller's
 * thread, then reports the result on the main thread. execute stores the five query values in
 * fields and hands this object to the executor. run reads those fields, asks the repository for
 * the page, and posts either the list or an error code through the callback.
 */
package com.synolio.ism.workforceapp.domain.interactor.impl;

import com.synolio.ism.workforceapp.domain.executor.Executor;
import com.synolio.ism.workforceapp.domain.executor.MainThread;
import com.synolio.ism.workforceapp.domain.interactor.GetWorkOrderItemsInteractor;
import com.synolio.ism.workforceapp.domain.interactor.base.AbstractInteractor;
import com.synolio.ism.workforceapp.domain.repository.WorkOrderRepository;

import java.util.List;

public class GetWorkOrderItemsInteractorImpl extends AbstractInteractor implements
        GetWorkOrderItemsInteractor {

    private long userId;
    private long periodId;
    private long shopId;
    private int offset;
    private int nItems;
    private WorkOrderRepository workOrderRepository;

    private GetWorkOrderItemsInteractor.Callback callback;

    public GetWorkOrderItemsInteractorImpl(Executor threadExecutor, MainThread mainThread,
            GetWorkOrderItemsInteractor.Callback callback, WorkOrderRepository workOrderRepository) {
        super(threadExecutor, mainThread);
        this.callback = callback;
        this.workOrderRepository = workOrderRepository;
    }

    /**
     * The parameters stay in fields until run reads them, so a second call before the first run
     * overwrites them. offset and nItems go straight to the repository as the page window.
     */
    public void execute(long userId, long periodId, long shopId, int offset, int nItems) {
        this.userId = userId;
        this.periodId = periodId;
        this.shopId = shopId;
        this.offset = offset;
        this.nItems = nItems;
        mThreadExecutor.execute(this);
    }

    private void postMessage(final List<String> itemList) {
        mMainThread.post(new Runnable() {
            @Override
            public void run() {
                callback.onItemsRetrieved(itemList);
            }
        });
    }

    private void notifyError(final Integer erroCode) {
        mMainThread.post(new Runnable() {
            @Override
            public void run() {
                callback.onRetrievingItemsError(erroCode);
            }
        });
    }

    @Override
    public void run() {
        List<String> items = workOrderRepository
                .getWorkOrderItems(userId, periodId, shopId, offset, nItems);
        // Only a null list counts as a failure and yields code 200200; an empty list is still
        // delivered as a success.
        if (items != null) {
            postMessage(items);
        } else {
            notifyError(200200);
        }
    }
}
