package com.synolio.ism.workforceapp.domain.interactor;

import com.synolio.ism.workforceapp.domain.interactor.base.Interactor;
import com.synolio.ism.workforceapp.domain.model.WorkOrder;

import java.util.List;

public interface GetAllWorkOrderInteractor extends Interactor {

    public interface Callback {
        void onWorkOrdersRetrieved(List<WorkOrder> workOrders);

        void onRetrievalFailed(String error);
    }

    /**
     * The longs shopId, category and periodId can be swapped without a compile error; filter is a
     * String here but a long in GetCreativityWorkOrderInteractor.
     */
    void execute(long shopId,
                 long workOrderCategory,
                 long periodId,
                 String filter,
                 String state,
                 int offset,
                 int limit);
}
