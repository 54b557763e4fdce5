/*
 * Fetches a page of work orders through the repository's grouped query for a user, period and
 * shop, narrowed by item text, work order type, campaign and operator. execute stores all nine
 * parameters and hands this object to mThreadExecutor. run forwards them with this object as the
 * repository callback. The repository's onWorkOrderRetrieval or onError reply is then posted to
 * the caller's Callback through mMainThread.
 */
package com.synolio.ism.workforceapp.domain.interactor.impl;

import com.synolio.ism.workforceapp.domain.executor.Executor;
import com.synolio.ism.workforceapp.domain.executor.MainThread;
import com.synolio.ism.workforceapp.domain.interactor.GetCreativityWorkOrderInteractor;
import com.synolio.ism.workforceapp.domain.interactor.base.AbstractInteractor;
import com.synolio.ism.workforceapp.domain.model.WorkOrder;
import com.synolio.ism.workforceapp.domain.repository.WorkOrderRepository;

import java.util.List;

public class GetCreativityWorkOrderInteractorImpl extends AbstractInteractor implements GetCreativityWorkOrderInteractor, WorkOrderRepository.Callback {

    private Callback callback;
    /**
     * execute writes these fields and run reads them, so run uses the values of the most recent
     * execute. The boxed fields are null until execute has been called once.
     */
    private Long userId, periodId, shopId, woTypeId;
    private String item, woOperator, woCampaign;
    private Integer offset, numbr_items;
    private WorkOrderRepository workOrderRepository;


    public GetCreativityWorkOrderInteractorImpl(Executor threadExecutor, MainThread mainThread, Callback callback, WorkOrderRepository workOrderRepository) {
        super(threadExecutor, mainThread);
        this.callback = callback;
        this.workOrderRepository = workOrderRepository;
    }

    @Override
    public void execute(long userId, long periodId, long shopId, String item, long woTypeId, String woCampaign, String woOperator, int offset, int nitems) {
        this.userId = userId;
        this.periodId = periodId;
        this.shopId = shopId;
        this.item = item;
        this.woTypeId = woTypeId;
        this.woCampaign = woCampaign;
        this.woOperator = woOperator;
        this.offset = offset;
        this.numbr_items = nitems;
        mThreadExecutor.execute(this);
    }

    @Override
    public void run() {
        // Unlike the plain work order query, period and shop go to this repository method as
        // single ids rather than one-element lists. The same offset and item count page the
        // result.
        workOrderRepository.getWorkOrdersGroupedByFromDatabase(userId, periodId, shopId, item, woTypeId, woCampaign, woOperator, offset, numbr_items, this);
    }

    private void notifyError(final Integer errorCode) {
        // The callback is given a fixed message string, posted so that it runs via mMainThread.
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

    /**
     * The repository calls this once its query completes. Reposting the list makes the Callback
     * run via mMainThread instead of directly from the repository.
     */
    @Override
    public void onWorkOrderRetrieval(List<WorkOrder> workOrderList) {
        postWorkOrders(workOrderList);
    }

    @Override
    public void onError(Integer errorCode) {
        notifyError(errorCode);
    }

}
