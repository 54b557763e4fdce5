/*
 * Fetches one page of work orders for a user, period and shop and delivers the result through
 * mMainThread. execute stores the query in fields and hands this object to mThreadExecutor. run
 * then passes those fields to the repository, with this object as the repository's callback. The
 * repository's onWorkOrderRetrieval or onError reply is reposted to the caller's Callback through
 * mMainThread.
 */
package com.synolio.ism.workforceapp.domain.interactor.impl;

import com.synolio.ism.workforceapp.domain.executor.Executor;
import com.synolio.ism.workforceapp.domain.executor.MainThread;
import com.synolio.ism.workforceapp.domain.interactor.GetAllWorkOrderInteractor;
import com.synolio.ism.workforceapp.domain.interactor.base.AbstractInteractor;
import com.synolio.ism.workforceapp.domain.model.WorkOrder;
import com.synolio.ism.workforceapp.domain.repository.WorkOrderRepository;

import java.util.Collections;
import java.util.List;

public class GetAllWorkOrderInteractorImpl extends AbstractInteractor implements GetAllWorkOrderInteractor, WorkOrderRepository.Callback {

    private Callback callback;
    /**
     * execute writes these query parameters and run reads them later, so run uses whatever the
     * most recent execute stored. The boxed fields stay null until execute is first called.
     */
    private Long userId, periodId, shopId;
    private String item, filter;
    private Integer offset, numbr_items;
    private WorkOrderRepository workOrderRepository;


    public GetAllWorkOrderInteractorImpl(Executor threadExecutor, MainThread mainThread, Callback callback, WorkOrderRepository workOrderRepository) {
        super(threadExecutor, mainThread);
        this.callback = callback;
        this.workOrderRepository = workOrderRepository;
    }

    @Override
    public void execute(long userId, long periodId, long shopId, String item, String filter, int offset, int nitems) {
        this.userId = userId;
        this.periodId = periodId;
        this.shopId = shopId;
        this.item = item;
        this.filter = filter;
        this.offset = offset;
        this.numbr_items = nitems;
        mThreadExecutor.execute(this);
    }

    @Override
    public void onWorkOrderRetrieval(List<WorkOrder> shopList) {
        // The repository calls this when its query finishes. The list is reposted rather than
        // handed straight to the Callback, so the Callback is invoked via mMainThread.
        postWorkOrders(shopList);
    }

    @Override
    public void onError(Integer errorCode) {
        notifyError(errorCode);
    }

    private void notifyError(final Integer errorCode) {
        // A failure reaches the callback as the fixed message string below, posted via
        // mMainThread.
        mMainThread.post(new Runnable() {
            @Override
            public void run() {
                callback.onRetrievalFailed("Error while obtaining work orders.");
            }
        });
    }

    private void postWorkOrders(final List<WorkOrder> workOrderList) {
        mMainThread.post(new Runnable() {
            @Override
            public void run() {
                callback.onWorkOrdersRetrieved(workOrderList);
            }
        });
    }

    @Override
    public void run() {
        // The repository takes lists of periods and shops, so each single id is wrapped in a
        // one-element immutable list. offset and numbr_items are passed through as given.
        workOrderRepository.getWorkOrdersFromDatabase(userId, Collections.singletonList(periodId), Collections.singletonList(shopId), item, filter, offset, numbr_items, this);
    }
}
