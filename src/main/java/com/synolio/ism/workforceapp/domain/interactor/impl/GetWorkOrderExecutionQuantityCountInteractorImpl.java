/*
 * Fills in the execution quantity of each given work order for a user, then returns the orders
 * converted to WorkOrderView objects through the main thread. For each order, in list order, run
 * reads the order's last update time from WorkOrderRepository and passes it, with the ids, to
 * WorkOrderExecutionRepository to get the count. The WorkOrder objects are changed in place, so
 * the caller's own objects carry the new quantities.
 */
package com.synolio.ism.workforceapp.domain.interactor.impl;

import com.synolio.ism.workforceapp.domain.executor.Executor;
import com.synolio.ism.workforceapp.domain.executor.MainThread;
import com.synolio.ism.workforceapp.domain.interactor.GetWorkOrderExecutionQuantityCountInteractor;
import com.synolio.ism.workforceapp.domain.interactor.base.AbstractInteractor;
import com.synolio.ism.workforceapp.domain.model.WorkOrder;
import com.synolio.ism.workforceapp.domain.repository.WorkOrderExecutionRepository;
import com.synolio.ism.workforceapp.domain.repository.WorkOrderRepository;
import com.synolio.ism.workforceapp.presentation.converter.WorkOrderModelConverter;
import com.synolio.ism.workforceapp.presentation.model.WorkOrderView;

import java.util.List;

public class GetWorkOrderExecutionQuantityCountInteractorImpl extends AbstractInteractor
        implements GetWorkOrderExecutionQuantityCountInteractor {

    private GetWorkOrderExecutionQuantityCountInteractor.Callback callback;
    private WorkOrderExecutionRepository repository;
    private WorkOrderRepository workOrderRepository;
    private long userId;
    private List<WorkOrder> workOrders;

    public GetWorkOrderExecutionQuantityCountInteractorImpl(
            Executor threadExecutor,
            MainThread mainThread,
            WorkOrderExecutionRepository repository,
            WorkOrderRepository workOrderRepository,
            GetWorkOrderExecutionQuantityCountInteractor.Callback callback) {

        super(threadExecutor, mainThread);
        this.repository = repository;
        this.workOrderRepository = workOrderRepository;
        this.callback = callback;
    }

    @Override
    public void execute(long userId, List<WorkOrder> workOrders) {
        this.userId = userId;
        // The list is stored by reference, not copied. run changes its elements, and a null list
        // would make run throw at size().
        this.workOrders = workOrders;
        this.mThreadExecutor.execute(this);
    }

    @Override
    public void run() {
        for (int i = 0; i<this.workOrders.size(); i++) {
            long lastModification = workOrderRepository.getWorkOrderUpdatedDate(workOrders.get(i).getId());
            long quantity = repository.getWorkOrderExecutionQuantity(this.userId, this.workOrders.get(i).getId(), lastModification);
            // A quantity of -1 marks a failed count. That order keeps its previous quantity, error
            // 400300 is posted, and the loop goes on, so one run can post several errors and still
            // end with onCountRetrieved. Any other value is cast from long to int before it is
            // stored.
            if (quantity != -1) {
                this.workOrders.get(i).setExecutionQuantity((int)quantity);
            } else {
                notifyError(400300);
            }
        }
        // The conversion runs after the loop, so every order has already been updated or reported
        // when the views are built.
        postMessage(WorkOrderModelConverter.convertListToPresentationModel(this.workOrders));
    }

    private void notifyError(final Integer errorCode) {
        mMainThread.post(new Runnable() {
            @Override
            public void run() {
                callback.onCountError(errorCode);
            }
        });
    }

    private void postMessage(final List<WorkOrderView> workOrders) {
        this.mMainThread.post(new Runnable() {
            @Override
            public void run() {
                callback.onCountRetrieved(workOrders);
            }
        });
    }
}
