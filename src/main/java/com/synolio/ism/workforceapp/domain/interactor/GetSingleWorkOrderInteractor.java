/*
 * Contract for fetching one WorkOrder by its id, with failure reported as a String message rather
 * than a numeric code.
 */
package com.synolio.ism.workforceapp.domain.interactor;

import com.synolio.ism.workforceapp.domain.interactor.base.Interactor;
import com.synolio.ism.workforceapp.domain.model.WorkOrder;

public interface GetSingleWorkOrderInteractor extends Interactor {
    public interface Callback {
        void onWorkOrderRetrieval(WorkOrder workOrder);

        void onRetrievalFailure(String error);
    }

    void execute(long workOrderId);
}
