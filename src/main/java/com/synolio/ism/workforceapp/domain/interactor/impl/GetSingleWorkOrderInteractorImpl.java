/*
 * Looks up one work order by id through the repository and passes it to the caller through the
 * main thread. execute stores the id and submits this object to the thread executor. run asks the
 * repository, which answers with a list through WorkOrderRepository.Callback. A list of exactly
 * one order counts as success; an empty list, a longer list and any repository error each end in a
 * failure callback.
 */
package com.synolio.ism.workforceapp.domain.interactor.impl;

import com.synolio.ism.workforceapp.domain.executor.Executor;
import com.synolio.ism.workforceapp.domain.executor.MainThread;
import com.synolio.ism.workforceapp.domain.interactor.GetSingleWorkOrderInteractor;
import com.synolio.ism.workforceapp.domain.interactor.base.AbstractInteractor;
import com.synolio.ism.workforceapp.domain.model.WorkOrder;
import com.synolio.ism.workforceapp.domain.repository.WorkOrderRepository;

import java.util.List;

public class GetSingleWorkOrderInteractorImpl extends AbstractInteractor
    implements GetSingleWorkOrderInteractor, WorkOrderRepository.Callback{

    private WorkOrderRepository repository;
    private GetSingleWorkOrderInteractor.Callback callback;
    private long workOrderId;

    public GetSingleWorkOrderInteractorImpl(
            Executor threadExecutor,
            MainThread mainThread,
            WorkOrderRepository repository,
            GetSingleWorkOrderInteractor.Callback callback) {

        super(threadExecutor, mainThread);
        this.repository = repository;
        this.callback = callback;
    }

    @Override
    public void execute(long workOrderId) {
        // The id is stored before submission because run reads workOrderId from the field; calling
        // execute again before run would replace it.
        this.workOrderId = workOrderId;
        this.mThreadExecutor.execute(this);
    }

    @Override
    public void run() {
        this.repository.getWorkOrderFromId(this.workOrderId, this);
    }

    @Override
    public void onWorkOrderRetrieval(List<WorkOrder> workOrderList) {
        // Together the two tests mean size == 1. A list of 0 or 2 orders goes to the 404 branch,
        // and only a one-element list reaches get(0), so that call cannot go out of range here.
        if (workOrderList.size() != 0 && workOrderList.size() <= 1) {
            postWorkOrders(workOrderList.get(0));
        } else {
            // The order was not found
            notifyError(404);
        }
    }

    @Override
    public void onError(Integer errorCode) {
        notifyError(errorCode);
    }

    private void notifyError(Integer errorCode) {
        mMainThread.post(new Runnable() {
            @Override
            public void run() {
                callback.onRetrievalFailure("Error while obtaining work orders.");
            }
        });
    }

    /**
     * workOrder is final so the posted Runnable can capture it and deliver it through the main
     * thread.
     */
    private void postWorkOrders(final WorkOrder workOrder) {
        this.mMainThread.post(new Runnable() {
            @Override
            public void run() {
                callback.onWorkOrderRetrieval(workOrder);
            }
        });
    }
}
