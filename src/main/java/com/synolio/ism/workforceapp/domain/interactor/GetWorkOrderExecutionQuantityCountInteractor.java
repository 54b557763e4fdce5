/*
 * Contract that turns a list of domain WorkOrders into presentation WorkOrderView counts for a
 * user; it does not extend Interactor and depends on a presentation type.
 */
package com.synolio.ism.workforceapp.domain.interactor;

import com.synolio.ism.workforceapp.domain.model.WorkOrder;
import com.synolio.ism.workforceapp.presentation.model.WorkOrderView;

import java.util.List;

public interface GetWorkOrderExecutionQuantityCountInteractor {
    public interface Callback {
        void onCountRetrieved(List<WorkOrderView> countList);

        void onCountError(int errorCode);
    }

    void execute(long userId, List<WorkOrder> workOrders);
}
